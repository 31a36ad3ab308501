package helpers;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** Cuts from a picture the part under a rectangle drawn on the view that shows it. */
public final class BitmapCropper {
    private BitmapCropper() {
    }

    /** Declares IOException for the camera save path, which handles it. */
    public static Bitmap crop(Bitmap bitmap, Rect cropRect, Rect viewRect) throws java.io.IOException {
        float scaleX = bitmap.getWidth() / (float) viewRect.width();
        float scaleY = bitmap.getHeight() / (float) viewRect.height();
        int left = Math.max(0, (int) ((cropRect.left - viewRect.left) * scaleX));
        int top = Math.max(0, (int) ((cropRect.top - viewRect.top) * scaleY));
        int right = Math.min(bitmap.getWidth(), (int) ((cropRect.right - viewRect.left) * scaleX));
        int bottom = Math.min(bitmap.getHeight(), (int) ((cropRect.bottom - viewRect.top) * scaleY));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
