package app.detect;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a document's four corners in a page photo: the largest convex four-sided outline among
 * the image's edges. Corners are fractions of the bitmap's width and height; an empty list means
 * that no such outline was found.
 */
public final class CornerDetector {

    /** An outline smaller than this share of the image is not taken for the page. */
    private static final double MIN_AREA_SHARE = 0.1;

    private CornerDetector() {
    }

    public static ArrayList<PointF> detectCorners(Bitmap bitmap) {
        Mat image = new Mat();
        Utils.bitmapToMat(bitmap, image, false);
        Mat edges = new Mat();
        Imgproc.cvtColor(image, edges, Imgproc.COLOR_RGBA2GRAY);
        image.release();
        Imgproc.GaussianBlur(edges, edges, new Size(5, 5), 0);
        Imgproc.Canny(edges, edges, 75, 200);
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Imgproc.dilate(edges, edges, kernel);
        kernel.release();
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        hierarchy.release();
        edges.release();

        double bestArea = MIN_AREA_SHARE * bitmap.getWidth() * bitmap.getHeight();
        Point[] best = null;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f outline = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, outline, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Math.abs(Imgproc.contourArea(outline));
            if (outline.total() == 4 && area > bestArea
                    && isConvex(outline)) {
                bestArea = area;
                best = outline.toArray();
            }
            curve.release();
            outline.release();
            contour.release();
        }
        ArrayList<PointF> corners = new ArrayList<>();
        if (best != null) {
            for (Point point : best) {
                corners.add(new PointF((float) (point.x / bitmap.getWidth()), (float) (point.y / bitmap.getHeight())));
            }
        }
        return corners;
    }

    private static boolean isConvex(MatOfPoint2f outline) {
        MatOfPoint quad = new MatOfPoint(outline.toArray());
        boolean convex = Imgproc.isContourConvex(quad);
        quad.release();
        return convex;
    }
}
