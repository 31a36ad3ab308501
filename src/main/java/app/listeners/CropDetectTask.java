/*
 * Runs corner detection for a scanned page off the main thread and applies the result to that
 * page's crop polygon. onPreExecute stores a blocking progress dialog on the activity.
 * doInBackground reads the shared buffered image list and returns four points, the default set, or
 * null. onPostExecute sets the points, rebuilds the pager and dismisses the dialog. The image
 * list, the activity's pager and its reset map are shared state, so the page count and current
 * item should not change while the task runs.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.CameraViews.LockableViewPager;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.detect.CornerDetector;
import app.scanner.PolygonView;

public final class CropDetectTask extends AsyncTask {
    public final ActivityCropImage activity;
    /**
     * Page whose bitmap decides the image source, and the page the pager returns to after the
     * adapter is reset.
     */
    public final int index;

    public CropDetectTask(ActivityCropImage activityCropImage, int i) {
        this.activity = activityCropImage;
        this.index = i;
    }

    // Detects the four corners of the current page; falls back to the default points
    private Map doInBackground2(Void... parameters) {
        Map points = null;
        try {
            if (BufferedImagesHelper.getBufferedImages() == null || BufferedImagesHelper.getBufferedImages().isEmpty()) {
                return points;
            }
            // The page at index only decides the source: its edited bitmap if present, otherwise
            // the modified image. Detection itself reads the pager's current item.
            Bitmap bitmap = ((BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(index)).getEditedBitmap();
            ActivityCropImage activity = this.activity;
            try {
                if (bitmap != null) {
                    BufferedImagesHelper.BufferedImage bufferedImage = (BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(((LockableViewPager) activity.binding.pager).getCurrentItem());
                    Bitmap bitmap2 = bufferedImage.getEditedBitmap();
                    ArrayList detectCorners = CornerDetector.detectCorners(bitmap2);
                    // Anything but exactly four corners, for example three found on a blurred
                    // edge, falls back to the default points.
                    if (detectCorners.size() != 4) {
                        points = PolygonView.getDefaultPoints();
                    } else {
                        HashMap pointsFromCorners = PolygonView.pointsFromCorners(detectCorners);
                        // Four corners are still replaced by the default points when isValidPoints
                        // rejects them.
                        if (PolygonView.isValidPoints(pointsFromCorners)) {
                            points = pointsFromCorners;
                        } else {
                            points = PolygonView.getDefaultPoints();
                        }
                    }
                } else {
                    BufferedImagesHelper.BufferedImage bufferedImage = (BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(((LockableViewPager) activity.binding.pager).getCurrentItem());
                    Bitmap bitmap2 = bufferedImage.getModifiedImage();
                    ArrayList detectCorners = CornerDetector.detectCorners(bitmap2);
                    if (detectCorners.size() != 4) {
                        points = PolygonView.getDefaultPoints();
                    } else {
                        HashMap pointsFromCorners = PolygonView.pointsFromCorners(detectCorners);
                        if (PolygonView.isValidPoints(pointsFromCorners)) {
                            points = pointsFromCorners;
                        } else {
                            points = PolygonView.getDefaultPoints();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return points;
        } catch (Exception e) {
            e.printStackTrace();
            return points;
        }
    }

    @Override
    public final Object doInBackground(Object[] parameters) {
        Void[] voidArr = (Void[]) parameters;
        return doInBackground2(voidArr);
    }

    @Override
    public final void onPostExecute(Object obj) {
        Map map = (Map) obj;
        int i = index;
        ActivityCropImage activity = this.activity;
        super.onPostExecute(map);
        try {
            // Runs on the main thread; with no images, only the dialog dismissal below takes
            // place.
            if (BufferedImagesHelper.getBufferedImages() != null && !BufferedImagesHelper.getBufferedImages().isEmpty()) {
                if (map != null && ((BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(((LockableViewPager) activity.binding.pager).getCurrentItem())).getPolygonView() != null) {
                    ((BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(((LockableViewPager) activity.binding.pager).getCurrentItem())).getPolygonView().setPoints(map);
                }
                ((LockableViewPager) activity.binding.pager).setAdapter(null);
                ((LockableViewPager) activity.binding.pager).setAdapter(activity.pagerAdapter);
                ((LockableViewPager) activity.binding.pager).setCurrentItem(i);
                // Resetting the adapter above rebuilds the pages so the new points are drawn, and
                // setCurrentItem(i) returns to the processed page. The page is then marked true in
                // the reset map, and page selection never overwrites an existing entry.
                activity.resetStatus.put(i, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int i2 = ActivityCropImage.DEFAULT_POSITION;
        // The dialog is dismissed only while the activity is not finishing, and a dismissal error
        // is logged, not rethrown.
        if (!activity.isFinishing()) {
            Dialog dialog = activity.dialog;
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        int i = ActivityCropImage.DEFAULT_POSITION;
        ActivityCropImage activity = this.activity;
        activity.getClass();
        // The dialog is stored on the activity, which is where onPostExecute finds it to dismiss.
        activity.dialog = new Dialog(activity);
        if (activity.dialog.getWindow() != null) {
            // Feature 1 removes the title bar, and the transparent background leaves only the
            // progress layout visible.
            activity.dialog.getWindow().requestFeature(1);
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        activity.dialog.setContentView(R.layout.progress_dialog);
        // Not cancelable, so the user cannot back out while detection runs.
        activity.dialog.setCancelable(false);
        // Shown only while the activity is alive, though it is created and stored either way.
        if (activity.dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.dialog.show();
        }
    }
}
