/*
 * Runs after permissions are granted for the ActivityPermission found in the PdfActionHandler's
 * target field. With permissionType 4, it clears MyApplication's adShownFlag and finishes with
 * RESULT_OK, so the launching screen receives a result. Otherwise it opens ActivityMain and
 * finishes the permission screen.
 */
package app.listeners;

import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class PermissionGrantAction implements PermissionCallback {
    public final int action;
    public final PdfActionHandler target;

    public PermissionGrantAction(PdfActionHandler factory, int action) {
        this.action = action;
        target = factory;
    }

    @Override
    public final void run() {

        // Case 0 and every other action value run the same steps.
        switch (action) {
            case 0:
                // The cast requires the handler's target to be an ActivityPermission.
                ActivityPermission activityPermission = (ActivityPermission) target.target;
                if (activityPermission.permissionType == 4) {
                    MyApplication.getInstance().adShownFlag = false;
                    activityPermission.setResult(-1);
                    activityPermission.finish();
                    return;
                }
                // Finishing after startActivity removes the permission screen from the back stack.
                activityPermission.startActivity(new Intent(activityPermission, ActivityMain.class));
                activityPermission.finish();
                return;
        }
        ActivityPermission activityPermission = (ActivityPermission) target.target;
            if (activityPermission.permissionType == 4) {
                MyApplication.getInstance().adShownFlag = false;
                activityPermission.setResult(-1);
                activityPermission.finish();
                return;
            }
            activityPermission.startActivity(new Intent(activityPermission, ActivityMain.class));
            activityPermission.finish();
    }
}
