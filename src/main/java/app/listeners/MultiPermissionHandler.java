/*
 * Receives the outcome of a multi-permission request made with the Dexter library for
 * ActivityPermission. When every permission is granted, it runs the supplied PermissionCallback.
 * When any permission is permanently denied, it shows a dialog whose positive button goes to
 * DialogActionListener with code 1 and whose negative button uses CancelDialogClickListener.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;

import actions.DialogActionListener;
import base.HostActivity;

import java.util.List;

public final class MultiPermissionHandler implements MultiplePermissionsListener {
    public final ActivityPermission activity;
    public final PermissionCallback callback;

    public MultiPermissionHandler(ActivityPermission activityPermission, PermissionCallback callback) {
        activity = activityPermission;
        this.callback = callback;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues straight away, so the system prompt is shown again without a custom
        // explanation first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.callback.run();
        }
        // Checked separately from the grant result, so whether the dialog appears depends only on
        // permanent denials.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            int code = ActivityPermission.requestCode;
            HostActivity activityPermission = this.activity;
            activityPermission.getClass();
            // Title, message and both button labels come from string resources of the permission
            // activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(activityPermission);
            String string = activityPermission.getResources().getString(2131952133);
            builder.setTitle(string);
            builder.setMessage(activityPermission.getResources().getString(2131952132));
            String string2 = activityPermission.getResources().getString(2131952134);
            DialogActionListener settingsListener = new DialogActionListener(1, activityPermission);
            builder.setPositiveButton(string2, settingsListener);
            String string3 = activityPermission.getResources().getString(2131951724);
            CancelDialogClickListener cancelListener = new CancelDialogClickListener();
            builder.setNegativeButton(string3, cancelListener);
            builder.create().show();
        }
    }
}
