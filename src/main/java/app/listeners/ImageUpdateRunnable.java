/*
 * Applies a processed camera capture to the camera screen and then decides whether to keep
 * capturing or leave. Every mode shows the thumbnail strip with the new bitmap, sets the count
 * from BufferedImagesHelper's list, hides the progress indicator and restarts the preview session.
 * Mode 0 then handles both-sides capture. Mode 1 opens the crop screen or returns a result
 * depending on the activity's mode, and other modes do the same but start OCR instead of
 * returning. The task's owner must be a CameraImageListener, since every branch casts it to one.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import app.recent.AppSettings;

public final class ImageUpdateRunnable implements Runnable {

    /**
     * Picks the branch in run: 0, 1, or any other value.
     */
    public final int mode;
    public final CollageAsyncTask collageCallback;
    /**
     * Shown as the newest thumbnail exactly as given.
     */
    public final Bitmap bitmap;

    public ImageUpdateRunnable(CollageAsyncTask collageAsyncTask, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.collageCallback = collageAsyncTask;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The activity is reached through the task's owner, so it is the one whose image
                // listener started the task.
                CollageAsyncTask collageCallback = this.collageCallback;
                ((CoordinatorLayout) ((CameraImageListener) collageCallback.owner).activity.binding.thumbnailLayout).setVisibility(View.VISIBLE);
                CameraImageListener listener = (CameraImageListener) collageCallback.owner;
                listener.activity.lastImageView.setImageBitmap(bitmap);
                listener.activity.binding.imageCount.setText(String.valueOf(BufferedImagesHelper.getBufferedImages().size()));
                ((CircularProgressIndicator) listener.activity.binding.captureProgress).setVisibility(View.GONE);
                // The preview restarts before any exit check, so it runs even when the activity is
                // about to finish.
                listener.activity.createPreviewSession();
                // Both-sides capture: after one image the hint text changes to ask for the other
                // side. At two or more images the scan flag clears, both_side is stored as true in
                // pref_app, and the activity returns RESULT_OK (-1) with its launching intent.
                if (!listener.activity.singlePageMode) {
                    try {
                        if (BufferedImagesHelper.getBufferedImages().size() == 1) {
                            ActivityCamera activityCamera = listener.activity;
                            activityCamera.binding.bothSideHint.setText(activityCamera.activity.getString(2131951698));
                        } else if (BufferedImagesHelper.getBufferedImages().size() >= 2) {
                            AppSettings.scanInProgress = false;
                            listener.activity.getSharedPreferences("pref_app", 0).edit().putBoolean("both_side", true).apply();
                            Activity activity = listener.activity;
                            activity.setResult(-1, activity.getIntent());
                            listener.activity.finish();
                        }
                    } catch (Exception e) {
                        // Exceptions are only logged, so a failure here leaves the user on the
                        // camera screen.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                CollageAsyncTask collageCallback1 = this.collageCallback;
                ((CoordinatorLayout) ((CameraImageListener) collageCallback1.owner).activity.binding.thumbnailLayout).setVisibility(View.VISIBLE);
                CameraImageListener listener1 = (CameraImageListener) collageCallback1.owner;
                listener1.activity.lastImageView.setImageBitmap(bitmap);
                listener1.activity.binding.imageCount.setText(String.valueOf(BufferedImagesHelper.getBufferedImages().size()));
                ((CircularProgressIndicator) listener1.activity.binding.captureProgress).setVisibility(View.GONE);
                listener1.activity.createPreviewSession();
                // Activity mode 1 opens the crop screen at position 0, flagged as a single scan,
                // through cropLauncher. Mode 3 clears the scan flag and returns RESULT_OK. Any
                // other activity mode stays on the camera.
                if (listener1.activity.mode == 1) {
                    Intent intent = new Intent(listener1.activity, ActivityCropImage.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("single_scan", true);
                    listener1.activity.cropLauncher.launch(intent);
                }
                if (listener1.activity.mode == 3) {
                    AppSettings.scanInProgress = false;
                    listener1.activity.setResult(-1, listener1.activity.getIntent());
                    listener1.activity.finish();
                }
                break;
            default:
                CollageAsyncTask collageCallback2 = this.collageCallback;
                ((CoordinatorLayout) ((CameraImageListener) collageCallback2.owner).activity.binding.thumbnailLayout).setVisibility(View.VISIBLE);
                CameraImageListener listener2 = (CameraImageListener) collageCallback2.owner;
                listener2.activity.lastImageView.setImageBitmap(bitmap);
                listener2.activity.binding.imageCount.setText(String.valueOf(BufferedImagesHelper.getBufferedImages().size()));
                ((CircularProgressIndicator) listener2.activity.binding.captureProgress).setVisibility(View.GONE);
                listener2.activity.createPreviewSession();
                // Same crop step as branch 1 when the activity is in mode 1.
                if (listener2.activity.mode == 1) {
                    Intent intent = new Intent(listener2.activity, ActivityCropImage.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("single_scan", true);
                    listener2.activity.cropLauncher.launch(intent);
                }
                // Mode 3 reads the page's text first; going on from there returns the page.
                if (listener2.activity.mode == 3) {
                    // The scan flag is cleared before the OCR launch, and unlike branch 1 the
                    // activity is not finished here.
                    AppSettings.scanInProgress = false;
                    listener2.activity.permissionLauncher.launch(new Intent(listener2.activity, ActivityOCR.class));
                }
                break;
        }
    }
}
