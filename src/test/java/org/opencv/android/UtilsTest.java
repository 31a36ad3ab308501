/*
 * Round-trips a 4x2 bitmap through OpenCV. bitmapToMat gives a four-channel RGBA Mat, and cvtColor
 * reduces it to one gray channel. matToBitmap then writes that back as equal red, green and blue.
 * The gray pixel is checked against the luma weights applied to the red fill.
 */
package org.opencv.android;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The OpenCV bridge: a Bitmap goes into a Mat, through OpenCV's native code and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsTest {

    @Test
    public void bitmapThroughAGrayConversionAndBack() {
        OpenCVLoader.initDebug();
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 10, 10));
        bitmap.setPixel(3, 1, Color.rgb(0, 0, 250));

        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat, false);
        assertEquals(CvType.CV_8UC4, mat.type());
        assertEquals(2, mat.rows());
        // Mat.get takes row first, so (1, 3) is the pixel set at x 3, y 1; index 2 is blue in RGBA
        // order, 250.
        assertEquals(250, (int) mat.get(1, 3)[2]);

        Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGBA2GRAY);
        Bitmap out = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(gray, out, false);
        // 0.299*200 + 0.587*10 + 0.114*10 = 59.8 + 5.87 + 1.14 = 66.81, which rounds to 67.
        int g = Math.round(0.299f * 200 + 0.587f * 10 + 0.114f * 10);
        assertEquals(Color.rgb(g, g, g), out.getPixel(0, 0));
    }
}
