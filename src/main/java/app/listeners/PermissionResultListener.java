/*
 * Callback run after a permission request from the permission screen. Its three modes record which
 * request it followed, but all three act the same way. If permissionType is 4, the screen returns
 * RESULT_OK to its caller and closes; otherwise it starts the main activity and closes, so the
 * permission screen does not stay on the back stack.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;

public final class PermissionResultListener implements PermissionCallback {
    public final int mode;
    public final ActivityPermission activity;

    public PermissionResultListener(ActivityPermission activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ActivityPermission activity = this.activity;
                // Only permissionType 4 returns to the caller; every other value, including 0,
                // continues to ActivityMain.
                if (activity.permissionType == 4) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, ActivityMain.class));
                    activity.finish();
                }
                break;
            case 1:
                ActivityPermission activity1 = this.activity;
                if (activity1.permissionType == 4) {
                    activity1.setResult(Activity.RESULT_OK);
                    activity1.finish();
                } else {
                    activity1.startActivity(new Intent(activity1, ActivityMain.class));
                    activity1.finish();
                }
                break;
            default:
                ActivityPermission activity2 = this.activity;
                if (activity2.permissionType == 4) {
                    activity2.setResult(Activity.RESULT_OK);
                    activity2.finish();
                } else {
                    activity2.startActivity(new Intent(activity2, ActivityMain.class));
                    activity2.finish();
                }
                break;
        }
    }
}
