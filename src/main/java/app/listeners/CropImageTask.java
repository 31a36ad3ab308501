/*
 * Crops each buffered image in two phases. onPreExecute runs first on the UI thread and records
 * one polygon point map per image (or null) into pointsPerImage, in list order. doInBackground
 * then reads entry i for image i, falling back to PolygonView's default points when it is null,
 * and warps the chosen bitmap with OpenCV when there are four points. Each image is written back
 * through BufferedImagesHelper.updateImageAt. onPostExecute then posts a TaskRunnable after 300 ms
 * when a holder is set. The index pairing only holds if the image list does not change between the
 * two phases.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Handler;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.ArrayList;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import app.dispatch.TaskDispatcher;
import org.opencv.core.CvType;
import org.opencv.core.Point;
import org.opencv.core.Size;
import geometry.Vertex;
import org.opencv.utils.Converters;
import dispatch.TaskRunnable;
import geometry.PolygonUtils;
import app.scanner.PolygonView;

/**
 * An AsyncTask that handles the heavy lifting of cropping and perspective-transforming
 * images using OpenCV.
 */
public final class CropImageTask extends AsyncTask {

    /**
     * Supplies the activity and dialog for the follow-up TaskRunnable; when it is null,
     * onPostExecute posts nothing.
     */
    public TaskDispatcher holder;
    /**
     * Holds one entry per buffered image, added in onPreExecute, so doInBackground can read entry
     * i for image i; an entry is null when that image had no polygon view.
     */
    public ArrayList pointsPerImage;

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] voidArray = (Void[]) params;
        
        ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
        if (bufferedImages == null || bufferedImages.isEmpty()) return null;

        // Iterate through all images captured in the current session
        for (int i = 0; i < bufferedImages.size(); i++) {
            BufferedImagesHelper.BufferedImage image = bufferedImages.get(i);
            
            // Determine the base bitmap to crop (either edited or modified)
            Bitmap bitmap = image.getEditedBitmap() != null ? image.getEditedBitmap() : image.getModifiedImage();
            
            // Points come from the UI-thread snapshot rather than from the polygon view itself; a
            // null entry switches to PolygonView.getDefaultPoints().
            Map pointMap = (Map) this.pointsPerImage.get(i);
            Map croppingPoints = (pointMap == null) ? PolygonView.getDefaultPoints() : pointMap;

            // The original bitmap is carried over unchanged; only the second bitmap may be
            // replaced by the crop. The points stored with it are rotated by (360 - rotation %
            // 360) % 360: rotation 90 gives 270, 0 stays 0 and -90 gives 90.
            Bitmap originalBitmap = image.getOriginalImage();
            
            // Only perform perspective transform if we have 4 valid points for a quadrilateral
            if (croppingPoints.size() == 4 && bitmap != null) {
                // Scale the normalized corner points to pixel coordinates, in order around the quadrilateral
                ArrayList<Vertex> corners = new ArrayList<>();
                // Keys 0, 1, 3, 2 are taken in that order so they line up with the target corners
                // (0,0), (w-1,0), (w-1,h-1) and (0,h-1). Each normalized point is scaled by the
                // bitmap size: on a 1000x800 bitmap, (0.1, 0.2) becomes (100, 160).
                corners.add(new Vertex(((PointF) croppingPoints.get(0)).x * bitmap.getWidth(),
                        ((PointF) croppingPoints.get(0)).y * bitmap.getHeight()));
                corners.add(new Vertex(((PointF) croppingPoints.get(1)).x * bitmap.getWidth(),
                        ((PointF) croppingPoints.get(1)).y * bitmap.getHeight()));
                corners.add(new Vertex(((PointF) croppingPoints.get(3)).x * bitmap.getWidth(),
                        ((PointF) croppingPoints.get(3)).y * bitmap.getHeight()));
                corners.add(new Vertex(((PointF) croppingPoints.get(2)).x * bitmap.getWidth(),
                        ((PointF) croppingPoints.get(2)).y * bitmap.getHeight()));

                // Output size uses the longer edge of each pair of opposite edges
                double width = Math.max(corners.get(0).distanceTo(corners.get(1)),
                        corners.get(3).distanceTo(corners.get(2)));
                // Width is the longer of edges corner0–corner1 and corner3–corner2, and height is
                // the longer of corner0–corner3 and corner1–corner2. A top edge of 800 px and a
                // bottom edge of 760 px therefore give a width of 800, so a skewed shape is not
                // shrunk.
                double height = Math.max(corners.get(0).distanceTo(corners.get(3)),
                        corners.get(1).distanceTo(corners.get(2)));

                ArrayList<Point> sourcePoints = new ArrayList<>();
                for (Vertex corner : corners) {
                    sourcePoints.add(new Point(corner.x, corner.y));
                }
                // The target rectangle ends at width-1 and height-1 because pixel indices start at
                // 0.
                ArrayList<Point> targetPoints = new ArrayList<>();
                targetPoints.add(new Point(0.0, 0.0));
                targetPoints.add(new Point(width - 1.0, 0.0));
                targetPoints.add(new Point(width - 1.0, height - 1.0));
                targetPoints.add(new Point(0.0, height - 1.0));

                Mat sourceMat = Converters.vector_Point2f_to_Mat(sourcePoints);
                Mat targetMat = Converters.vector_Point2f_to_Mat(targetPoints);
                // Once the homography exists, the two point Mats are released at once to free
                // their native memory.
                Mat transform = Imgproc.getPerspectiveTransform(sourceMat, targetMat);
                sourceMat.release();
                targetMat.release();
                int type = CvType.CV_8UC4;
                // CV_8UC4 matches the four channels of an ARGB_8888 bitmap; false leaves alpha as
                // the bitmap stores it.
                Mat source = new Mat(bitmap.getHeight(), bitmap.getWidth(), type);
                Utils.bitmapToMat(bitmap, source, false);
                // Casting truncates, so a computed width of 799.6 yields a 799-pixel-wide output.
                int outHeight = (int) height;
                int outWidth = (int) width;
                Mat warped = new Mat(outHeight, outWidth, type);
                Imgproc.warpPerspective(source, warped, transform, new Size(width, height));
                // The warped output replaces bitmap, so it is what gets stored below; when the
                // crop is skipped, the uncropped bitmap is stored as is.
                bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(warped, bitmap, false);
                transform.release();
                source.release();
                warped.release();
            }

            // Adjust the crop points to account for the current rotation of the image
            Map rotatedPoints = PolygonUtils.rotatePoints(croppingPoints, (360 - (image.getRotation() % 360)) % 360);
            
            // Save the updated image data back to the helper
            BufferedImagesHelper.updateImageAt(i, new BufferedImagesHelper.BufferedImage(originalBitmap, bitmap, rotatedPoints));
        }
        // The result carries nothing; the work is in the entries written to BufferedImagesHelper.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        
        // Without a holder there is no activity to continue with, so the task ends here.
        if (this.holder != null) {
            // The Handler is created on the thread running onPostExecute, which is the main thread
            // for AsyncTask, so TaskRunnable(23, ...) runs there 300 ms later with the activity
            // and the holder's dialog.
            ActivityCropImage activity = (ActivityCropImage) this.holder.activity;
            activity.getClass();
            
            // Continue after a short delay
            new Handler().postDelayed(new TaskRunnable(23, activity, (Dialog) this.holder.dialog), 300L);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        
        // Collect the current corner points from the polygon view before starting background task
        ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
        // A missing or empty list leaves pointsPerImage empty, and doInBackground then returns at
        // once.
        if (bufferedImages == null || bufferedImages.isEmpty()) return;

        for (int i = 0; i < bufferedImages.size(); i++) {
            PolygonView polygonView = bufferedImages.get(i).getPolygonView();
            // Exactly one entry is added per image, null when there is no polygon view, which
            // keeps the indices aligned for doInBackground.
            this.pointsPerImage.add(polygonView == null ? null : polygonView.getPoints());
        }
    }
}
