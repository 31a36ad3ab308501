/*
 * Handles the two buttons of the crop screen: mode 0 acts as back, and any other mode checks every
 * page's crop polygon and starts cropping. Cropping starts only when all polygons pass validation;
 * the first invalid one stops the loop with an error alert. A non-cancelable progress dialog is
 * then shown and passed, together with the activity, to the dispatcher that the crop task
 * receives.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.dispatch.TaskDispatcher;
import app.scanner.PolygonView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.ArrayList;

public final class CropImageClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityCropImage activity;

    public CropImageClickListener(ActivityCropImage activityCropImage, int i) {
        this.mode = i;
        this.activity = activityCropImage;
    }

    @Override
    public final void onClick(View view) {
        ActivityCropImage activityCropImage = this.activity;
        switch (mode) {
            case 0:
                int i = ActivityCropImage.DEFAULT_POSITION;
                activityCropImage.onBackPressed();
                return;
            default:
                int i2 = ActivityCropImage.DEFAULT_POSITION;
                activityCropImage.getClass();
                ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
                int i3 = 0;
                // Pages without a polygon view are skipped; a single page with invalid points, say
                // page 3 of 5, shows one alert and nothing is cropped.
                while (i3 < bufferedImages.size()) {
                    PolygonView polygonView = bufferedImages.get(i3).getPolygonView();
                    if (polygonView != null && !PolygonView.isValidPoints(polygonView.getPoints())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityCropImage);
                        builder.setTitle(activityCropImage.getString(R.string.alert_title_error));
                        builder.setMessage(activityCropImage.getString(R.string.alert_message_invalid_crop_selection));
                        builder.setPositiveButton(activityCropImage.getString(R.string.button_yes), new DialogDismissListener(1));
                        builder.create().show();
                        return;
                    }
                    i3++;
                }
                Dialog dialog = new Dialog(activityCropImage);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().requestFeature(1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setContentView(R.layout.progress_dialog);
                dialog.setCancelable(false);
                // The dialog is shown only while the activity is alive, but it is passed on
                // regardless.
                if (!activityCropImage.isFinishing() && !activityCropImage.isDestroyed()) {
                    dialog.show();
                }
                TaskDispatcher taskDispatcher = new TaskDispatcher(14, activityCropImage, dialog);
                CropImageTask cropImageTask = new CropImageTask();
                // The task gets an empty points list and the dispatcher holding the progress
                // dialog before execute is called.
                cropImageTask.pointsPerImage = new ArrayList<>();
                cropImageTask.holder = taskDispatcher;
                cropImageTask.execute(new Void[0]);
                return;
        }
    }
}
