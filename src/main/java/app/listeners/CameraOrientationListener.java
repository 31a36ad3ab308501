/*
 * Turns raw device-orientation readings into a quarter-turn index. When the index changes, it
 * animates four camera overlay views from one angle to the next and updates whether the crop view
 * may show. lastRotation keeps the last index, and CameraImageListener reads it to rotate captured
 * frames. cropViewAllowed is read later by the tip-dismiss branch of CameraModeClickListener.
 */
package app.listeners;

import android.view.OrientationEventListener;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renbetro.cropimage.CropImageView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;

public final class CameraOrientationListener extends OrientationEventListener {

    public int lastRotation = 0;

    public final  ActivityCamera activity;

    /**
     * activity is the screen whose views get rotated, while context only goes to the platform
     * listener's constructor.
     */
    public CameraOrientationListener(ActivityCamera activity, ActivityCamera context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Negative readings, such as the -1 the platform reports when the device lies flat, are
        // ignored and leave lastRotation unchanged.
        if (orientation < 0) {
            return;
        }
        // quarter turn index: 0 = upright, 1..3 = rotated steps
        int rotation = orientation > 45 ? orientation <= 135 ? 1 : orientation <= 225 ? 2 : orientation <= 315 ? 3 : 0 : 0;
        // The index from the line above buckets degrees as 0–45 and 316–359 to 0, 46–135 to 1,
        // 136–225 to 2 and 226–315 to 3; for example, a reading of 100 gives 1.
        int previous = this.lastRotation;
        if (rotation != previous) {
            int fromDegrees;
            // The start and end angles are chosen as follows: 0 to 1 animates from 360 to 270, 1
            // to 0 from 270 to 360, 0 to 3 from 0 to 90, 3 to 0 from 90 to 0, and 1 to 3 from 270
            // to 90.
            if (previous == 0) {
                fromDegrees = rotation == 1 ? 360 : 0;
            } else {
                fromDegrees = previous == 3 ? 90 : previous == 2 ? 180 : 270;
            }
            int toDegrees;
            if (rotation == 0) {
                toDegrees = previous == 3 ? 0 : 360;
            } else {
                toDegrees = rotation == 3 ? 90 : rotation == 2 ? 180 : 270;
            }
            ActivityCamera camera = this.activity;
            ActivityCamera.rotateView(camera, camera.binding.orientationIcon, fromDegrees, toDegrees);
            ActivityCamera activityCamera = this.activity;
            ActivityCamera.rotateView(activityCamera, activityCamera.binding.orientationControl, fromDegrees, toDegrees);
            ActivityCamera activityCamera2 = this.activity;
            ActivityCamera.rotateView(activityCamera2, (CoordinatorLayout) activityCamera2.binding.thumbnailLayout, fromDegrees, toDegrees);
            ActivityCamera activityCamera3 = this.activity;
            ActivityCamera.rotateView(activityCamera3, activityCamera3.binding.bothSideHint, fromDegrees, toDegrees);
            // cropViewAllowed follows only the direction of the angle change, not the final index.
            // For example, 0 to 3 (0 to 90) clears it, while 3 to 0 (90 to 0) sets it.
            if (fromDegrees < toDegrees) {
                this.activity.cropViewAllowed = false;
                // The crop view itself only changes in mode 2 after the tip is dismissed;
                // otherwise just the flag is updated and the tip-dismiss click applies it later.
                if (this.activity.mode == 2 && this.activity.tipDismissed) {
                    ((CropImageView) this.activity.binding.cropImageView).setVisibility(View.GONE);
                }
            } else {
                this.activity.cropViewAllowed = true;
                if (this.activity.mode == 2 && this.activity.tipDismissed) {
                    ((CropImageView) this.activity.binding.cropImageView).setVisibility(View.VISIBLE);
                    this.activity.binding.bothSideHint.setVisibility(View.GONE);
                }
            }
            // Saved last, so repeated readings in the same bucket compare equal and do nothing.
            this.lastRotation = rotation;
        }
    }
}
