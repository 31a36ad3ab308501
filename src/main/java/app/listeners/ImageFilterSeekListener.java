/*
 * Turns seek-bar movement into live contrast or brightness previews on the image-filter screen
 * using OpenCV. Action 0 drives contrast and writes its value to textView1; any other action
 * drives brightness and writes to textView2. Both paths copy the untouched sourceBitmap into an
 * RGBA Mat, transform it and convert it into a new bitmap. That bitmap becomes editedBitmap and is
 * shown in imgMain, so each move replaces the previous preview rather than stacking on it.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;

import org.opencv.core.CvType;
import org.opencv.core.Scalar;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class ImageFilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final ActivityImageFilter filter;

    public ImageFilterSeekListener(ActivityImageFilter imageFilter, int action) {
        this.action = action;
        filter = imageFilter;
    }

    private final void onBarStarted(SeekBar seekBar) {

    }

    private final void onBarStopped(SeekBar seekBar) {

    }

    private final void onBarReset(SeekBar seekBar) {

    }

    private final void onBarUpdated(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (action) {
            case 0:
                ActivityImageFilter activity = filter;
                activity.binding.textView1.setText("" + progress);
                // Without a source there is nothing to adjust, though the label has already been
                // updated.
                if (activity.sourceBitmap == null) {
                    return;
                }
                try {
                    int height = activity.sourceBitmap.getHeight();
                    int width = activity.sourceBitmap.getWidth();
                    Mat mat = new Mat(height, width, CvType.CV_8UC4);
                    Utils.bitmapToMat(activity.sourceBitmap, mat, false);
                    // Contrast factor around the mid-grey value 127
                    double contrast = (progress - 50) * 1.5d;
                    // At progress 50, contrast is 0 and the factor is exactly 1. At 100, contrast
                    // is 75, giving (202*131)/(56*127) ≈ 3.72. At 0, contrast is -75, giving ≈
                    // 0.26.
                    double contrastFactor = ((contrast + 127.0d) * 131.0d) / ((131.0d - contrast) * 127.0d);
                    Mat alpha = new Mat();
                    // Alpha is saved first because addWeighted applies to all four channels;
                    // reinserting it afterwards keeps transparency unchanged.
                    Core.extractChannel(mat, alpha, 3);
                    // Computes p*f + (1-f)*127, so 127 stays fixed while other values move away
                    // from it or toward it, saturating to 0..255. With f ≈ 3.72, a value of 150
                    // becomes about 213.
                    Core.addWeighted(mat, contrastFactor, mat, 0.0d, (1.0d - contrastFactor) * 127.0d, mat);
                    Core.insertChannel(alpha, mat, 3);
                    alpha.release();
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(mat, result, false);
                    mat.release();
                    activity.editedBitmap = result;
                    activity.binding.imgMain.setImageBitmap(result);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
        ActivityImageFilter activity = filter;
            activity.binding.textView2.setText("" + progress);
            if (activity.sourceBitmap == null) {
                return;
            }
            int offset = progress - 50;
            // At progress 20 the offset is -30, so valueScale is 0.5 and beta is -90. At 80, beta
            // is 90.
            double valueScale = (offset / 60.0d) + 1.0d;
            try {
                int height = activity.sourceBitmap.getHeight();
                int width = activity.sourceBitmap.getWidth();
                Mat mat = new Mat(height, width, CvType.CV_8UC4);
                Utils.bitmapToMat(activity.sourceBitmap, mat, false);
                double beta = offset * 3;
                // Darkening scales a colour channel, brightening adds an offset
                if (beta < 0.0d) {
                    // Codes 40 and 54 are OpenCV's BGR-to-HSV and HSV-to-BGR conversions, so only
                    // the value channel is multiplied by valueScale; 0.5 halves it.
                    Imgproc.cvtColor(mat, mat, 40);
                    Core.multiply(mat, new Scalar(1.0d, 1.0d, valueScale), mat);
                    Imgproc.cvtColor(mat, mat, 54);
                } else {
                    // convertTo with a gain of 1 adds beta to every channel, saturating at 255; at
                    // progress 50, beta is 0 and the image is unchanged.
                    mat.convertTo(mat, -1, 1.0d, beta);
                }
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mat, result, false);
                mat.release();
                activity.editedBitmap = result;
                activity.binding.imgMain.setImageBitmap(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

        int selected = action;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

        int selected = action;
    }
}
