package imageeffects;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

/**
 * Evens out a document photo's lighting: each colour plane is divided by its own background
 * (the page with the writing closed over and blurred away), so shadows turn to white paper.
 */
public final class ShadowRemover {

    private ShadowRemover() {
    }

    public static Bitmap apply(Bitmap bitmap) {
        Mat image = new Mat();
        Utils.bitmapToMat(bitmap, image, false);
        List<Mat> planes = new ArrayList<>();
        Core.split(image, planes);
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(7, 7));
        // The alpha plane (the last) is kept as it is.
        for (int i = 0; i < Math.min(3, planes.size()); i++) {
            Mat plane = planes.get(i);
            Mat background = new Mat();
            Imgproc.dilate(plane, background, kernel);
            Imgproc.medianBlur(background, background, 21);
            Core.divide(plane, background, plane, 255);
        }
        Core.merge(planes, image);
        Bitmap result = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, result, false);
        return result;
    }
}
