/*
 * Applies image effects to Android Bitmaps and builds the list of effects to offer.
 * getFilteredImage picks a branch from the FilterType ordinal. A branch then calls the
 * ShadowRemover or MagicEffect helpers, runs an OpenCV pass on a Mat copied from the Bitmap, or
 * calls filter_otsu, which two branches reuse. getFilterList refills one static list that every
 * caller shares. Most failures fall back to the input bitmap, but one branch returns null.
 */
package com.jalnolin.docxviewer.documenteditor.EditImage;

import org.opencv.core.CvType;
import org.opencv.core.Size;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.jalnolin.docxviewer.documenteditor.Model.ModelFilter;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import imagefilter.FilterInit;
import imagefilter.FilterType;

import imageeffects.MagicEffect;
import imageeffects.ShadowRemover;

@Keep
public class Filters {
    /**
     * Shared across calls: getFilterList clears and refills this same instance, so a list returned
     * earlier changes when getFilterList runs again.
     */
    private static List<ModelFilter> filterModels = new ArrayList<>();

    /**
     * Does a colour conversion, smooths the image, stretches its contrast twice, then converts
     * back into a new ARGB_8888 bitmap; on any exception the input bitmap is returned unchanged.
     */
    public static Bitmap filter_otsu(Bitmap align) {
        try {
            Mat imgCV = new Mat();
            org.opencv.android.Utils.bitmapToMat(align, imgCV, true);
            // The output bitmap takes the Mat's width and height because matToBitmap requires the
            // two sizes to match.
            Bitmap attachments = Bitmap.createBitmap(imgCV.clone().width(), imgCV.clone().height(), Bitmap.Config.ARGB_8888);
            Imgproc.cvtColor(imgCV, imgCV, 6, 0);
            // A 3 by 3 box blur averages each pixel with its eight neighbours, softening noise
            // before the contrast stretch amplifies it.
            Imgproc.blur(imgCV, imgCV, new Size(3.0d, 3.0d));
            // Each pass maps a value v to 1.8·v − 120 and saturates at the pixel range limits, so
            // two passes take 100 to 60 then 0, and 200 to 240 then 255, pushing values toward
            // dark or bright.
            imgCV.convertTo(imgCV, 0, 1.8d, -120.0d);
            imgCV.convertTo(imgCV, 0, 1.8d, -120.0d);
            // Asks for four channels so the Mat matches the ARGB_8888 bitmap it is written into.
            Imgproc.cvtColor(imgCV, imgCV, 9, 4);
            org.opencv.android.Utils.matToBitmap(imgCV, attachments, true);
            return attachments;
        } catch (Exception e) {
            e.printStackTrace();
            // Any OpenCV or bitmap failure leaves the caller with the unmodified input.
            return align;
        }
    }

    /**
     * Returns seven entries in a fixed order. Passing true as the third argument marks Docs, Gray,
     * B&W2 and Lighten as pro, and the other three keep the default false.
     */
    public static List<ModelFilter> getFilterList() {
        filterModels.clear();
        filterModels.add(new ModelFilter("Original", FilterType.ORIGINAL));
        filterModels.add(new ModelFilter("Docs", FilterType.REMOVE_SHADOW, true));
        filterModels.add(new ModelFilter("Gray", FilterType.GRAY, true));
        filterModels.add(new ModelFilter("B&W", FilterType.BLACK_AND_WHITE));
        filterModels.add(new ModelFilter("B&W2", FilterType.BLACK_AND_WHITE2, true));
        filterModels.add(new ModelFilter("Magic", FilterType.MAGIC));
        filterModels.add(new ModelFilter("Lighten", FilterType.LIGHTEN, true));
        return filterModels;
    }

    /**
     * Branches on type.ordinal() rather than on the constant, so reordering FilterType's
     * declarations changes which effect each type runs. Ordinal 0 and any ordinal above 6 reach
     * default and get the input back. The result is a new bitmap, the same input object, or null.
     */
    public static Bitmap getFilteredImage(Bitmap align, FilterType type) {
        int state;
        switch (type.ordinal()) {
            case 1:
                state = FilterInit.state;
                Bitmap bp = align;
                try {
                    // align changes only if apply returns, so a thrown exception returns the
                    // original input.
                    align = ShadowRemover.apply(bp);
                    return align;
                } catch (Exception e) {
                    e.printStackTrace();
                    return align;
                }
            case 2:
                state = FilterInit.state;
                try {
                    Mat mat1 = new Mat(align.getWidth(), align.getHeight(), CvType.CV_8UC4);
                    org.opencv.android.Utils.bitmapToMat(align, mat1, false);
                    Imgproc.cvtColor(mat1, mat1, 7);
                    // Sized from the converted Mat's columns and rows so that matToBitmap accepts
                    // it.
                    Bitmap myBitmap = Bitmap.createBitmap(mat1.cols(), mat1.rows(), Bitmap.Config.ARGB_8888);
                    org.opencv.android.Utils.matToBitmap(mat1, myBitmap, false);
                    // Frees the Mat's native memory now rather than at garbage collection; the
                    // returned bitmap already holds its own copy of the pixels.
                    mat1.release();
                    return myBitmap;
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Bitmap bitmap = null;
                        return bitmap;
                    }
                }
                // Reached only after an exception: this branch returns null rather than the input,
                // so callers must check for null.
                Bitmap bitmap2 = null;
                return bitmap2;
            case 3:
                try {
                    // filter_otsu already falls back to its input when it catches an Exception.
                    return filter_otsu(align);
                } catch (Exception e) {
                    e.printStackTrace();
                    return align;
                }
            case 4:
                try {
                    state = FilterInit.state;
                    Bitmap bp2 = align;
                    try {
                        // If shadow removal throws, bp2 keeps the original bitmap and filter_otsu
                        // still runs on it.
                        bp2 = ShadowRemover.apply(bp2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return filter_otsu(bp2);
                } catch (Exception e) {
                    e.printStackTrace();
                    return align;
                }
            case 5:
                state = FilterInit.state;
                try {
                    // On failure align still holds the input, which is then returned.
                    align = MagicEffect.apply(align);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return align;
            case 6:
                state = FilterInit.state;
                try {
                    Mat mat = new Mat(align.getWidth(), align.getHeight(), CvType.CV_8UC4);
                    org.opencv.android.Utils.bitmapToMat(align, mat, false);
                    // Keeps the type, uses gain 1 and adds 40 to every channel with saturation,
                    // alpha included. So 100 becomes 140, 230 caps at 255, and opaque alpha 255
                    // stays 255.
                    mat.convertTo(mat, -1, 1.0d, 40.0d);
                    Bitmap myBitmap2 = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
                    org.opencv.android.Utils.matToBitmap(mat, myBitmap2, false);
                    mat.release();
                    return myBitmap2;
                } catch (Exception e) {
                    e.printStackTrace();
                    return align;
                }
            default:
                return align;
        }
    }
}
