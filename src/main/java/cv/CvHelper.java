package cv;

import org.opencv.android.OpenCVLoader;

/** Loads the OpenCV native library that the crop and filter screens use. */
public final class CvHelper {

    private CvHelper() {
    }

    public static void init() {
        OpenCVLoader.initDebug();
    }
}
