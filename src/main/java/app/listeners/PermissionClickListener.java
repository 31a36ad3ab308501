/*
 * Click handler for the permission screen: mode 0 goes back, and any other mode runs the request
 * chain for the device's Android version. On Android 11 and later the app first needs all-files
 * access, and the user is sent to system settings if it is missing. Once access is granted,
 * Android 13 and later request notificationPermissions, while older releases request
 * cameraPermissions. Below Android 11, storagePermissions are requested. Each request passes a
 * PermissionResultListener to the activity's requestPermissions.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPermission activity;

    public PermissionClickListener(ActivityPermission activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityPermission activity = this.activity;
        switch (mode) {
            case 0:
                int i = ActivityPermission.requestCode;
                activity.onBackPressed();
                break;
            default:
                int i2 = ActivityPermission.requestCode;
                activity.getClass();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Without all-files access, no runtime permission is requested on this click;
                    // the settings result comes back through permissionLauncher.
                    if (Environment.isExternalStorageManager()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionResultListener callback = new PermissionResultListener(activity, 0);
                            activity.requestPermissions(activity.notificationPermissions, callback);
                        } else {
                            PermissionResultListener callback = new PermissionResultListener(activity, 1);
                            activity.requestPermissions(activity.cameraPermissions, callback);
                        }
                    } else {
                        MyApplication.getInstance().adShownFlag = true;
                        // Open the system screen for all-files access
                        try {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            try {
                                // The package URI points the settings screen at this app's own
                                // entry; if building it fails, the intent is launched without
                                // data.
                                intent.setData(Uri.fromParts("package", "com.jalnolin.docxviewer.documenteditor", null));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activity.permissionLauncher.launch(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PermissionResultListener callback = new PermissionResultListener(activity, 2);
                    activity.requestPermissions(activity.storagePermissions, callback);
                }
                break;
        }
    }
}
