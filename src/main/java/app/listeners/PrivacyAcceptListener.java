/*
 * Handles acceptance on the privacy policy screen by choosing the next screen and then closing
 * this one. When isShowIntroScreen() returns false, it opens the intro. Otherwise it opens the
 * main screen if storage access is in place, or the permission screen with "which" set to 5 if it
 * is not. From Android 11 the check uses all-files access, and before that the runtime storage
 * permissions.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityIntro;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPrivacyPolicy;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import androidx.core.content.PermissionChecker;

public final class PrivacyAcceptListener implements View.OnClickListener {
    public final ActivityPrivacyPolicy activity;

    public PrivacyAcceptListener(ActivityPrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean shouldShow = MyApplication.getInstance().isShowIntroScreen();

            ActivityPrivacyPolicy activity = this.activity;
            if (!shouldShow) {
                activity.startActivity(new Intent(activity.getApplicationContext(), ActivityIntro.class));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    activity.startActivity(new Intent(activity, ActivityPermission.class).putExtra("which", 5));
                } else {
                    activity.startActivity(new Intent(activity, ActivityMain.class));
                }
            } else {
                // 0 is PERMISSION_GRANTED. The permission screen opens only when both write and
                // read are denied, so holding either one goes straight to the main screen.
                if (PermissionChecker.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                        && PermissionChecker.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    activity.startActivity(new Intent(activity, ActivityPermission.class).putExtra("which", 5));
                } else {
                    activity.startActivity(new Intent(activity, ActivityMain.class));
                }
            }
            // This runs after every branch, so pressing back from the next screen does not return
            // to the policy screen.
            activity.finish();


    }
}
