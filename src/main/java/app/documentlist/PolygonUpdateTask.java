/*
 * Runnable that places a fresh crop polygon over one page of the crop pager and records it in the
 * shared image list. It reads the page's BufferedImage by the listener's position, builds a
 * PolygonView from the stored width, height and screen dimensions, shows the edited or else the
 * modified bitmap, and carries over the corner points of any earlier polygon. It then adds the
 * view to the page frame and replaces the list entry with a copy holding the new polygon and its
 * points. The listener's owner must be a CropPagerAdapter.
 */
package app.documentlist;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.FrameLayout;

import app.crop.PageDrawListener;
import app.scanner.PolygonView;
import app.listeners.PdfActionHandler;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.ArrayList;
import java.util.Map;

public final class PolygonUpdateTask implements Runnable {
    public final PageDrawListener listener;
    public final int width, height;
    public final int screenWidth;
    public final int screenHeight;

    public PolygonUpdateTask(PageDrawListener listener, int width, int height, int screenWidth, int screenHeight) {
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public final void run() {
        ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
        PageDrawListener r = this.listener;
        BufferedImagesHelper.BufferedImage im = bufferedImages.get(r.position);
        PolygonView prev = im.getPolygonView();
        CropPagerAdapter pa = (CropPagerAdapter) r.owner;
        ActivityCropImage activity = pa.activity;
        PdfActionHandler ac = pa.listener;
        int w = this.screenWidth;
        int h = this.screenHeight;
        PolygonView polygon = new PolygonView(activity, this.width, this.height, w, h, ac);
        if (BufferedImagesHelper.getBufferedImages().get(r.position).getEditedBitmap() != null) {
            polygon.setBitmap(im.getEditedBitmap());
        } else {
            polygon.setBitmap(im.getModifiedImage());
        }

        // Copying the previous points keeps earlier corner positions instead of starting the new
        // polygon from its defaults.
        if (prev != null) {
            polygon.setPoints(prev.getPoints());
        }

        ((FrameLayout) r.frame).addView(polygon);
        Bitmap originalImage = im.getOriginalImage();
        Bitmap modifiedImage = im.getModifiedImage();
        Map<Integer, PointF> points = polygon.getPoints();
        // The new entry replaces the old one and copies over its edited bitmap and rotation, so
        // only the polygon and its points change.
        BufferedImagesHelper.BufferedImage image = new BufferedImagesHelper.BufferedImage(
                originalImage, modifiedImage, points
        );
        image.setEditedBitmap(im.getEditedBitmap());
        image.setPolygonView(polygon);
        image.setRotation(im.getRotation());
        BufferedImagesHelper.updateImageAt(r.position, image);
    }
}
