package imageeffects;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

/** Brightens a page photo and sharpens its contrast locally, keeping its colours. */
public final class MagicEffect {

    private MagicEffect() {
    }

    public static Bitmap apply(Bitmap bitmap) {
        Mat image = new Mat();
        Utils.bitmapToMat(bitmap, image, false);
        Mat lab = new Mat();
        Imgproc.cvtColor(image, lab, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(lab, lab, Imgproc.COLOR_RGB2Lab);
        List<Mat> planes = new ArrayList<>();
        Core.split(lab, planes);
        // Contrast is raised on lightness alone, tile by tile, then the whole page is lifted.
        CLAHE clahe = Imgproc.createCLAHE(2.0, new org.opencv.core.Size(8, 8));
        clahe.apply(planes.get(0), planes.get(0));
        planes.get(0).convertTo(planes.get(0), -1, 1.1, 10);
        Core.merge(planes, lab);
        Imgproc.cvtColor(lab, image, Imgproc.COLOR_Lab2RGB);
        Imgproc.cvtColor(image, image, Imgproc.COLOR_RGB2RGBA);
        Bitmap result = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, result, false);
        return result;
    }
}
