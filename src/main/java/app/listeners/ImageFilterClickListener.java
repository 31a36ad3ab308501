/*
 * Click handler for the image filter screen and its dialog, with mode choosing the action: 0
 * dismisses the dialog and closes the screen, 1 only dismisses, 2 opens the signature creator, and
 * any other mode opens a JPEG or PNG picker. Modes 2 and up return their results through the
 * activity's signatureLauncher and imagePickLauncher, so those launchers must be registered before
 * a click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateSignature;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;

public final class ImageFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityImageFilter activity;
    public final Dialog dialog;

    public ImageFilterClickListener(ActivityImageFilter activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final Dialog dialog = this.dialog;
        final ActivityImageFilter activity = this.activity;
        switch (mode) {
            case 0:
                int i = ActivityImageFilter.DEFAULT_VALUE;
                if (dialog != null) {
                    activity.getClass();
                    // The dialog is dismissed only while it is showing and the activity is not
                    // finishing, so a window that is already being torn down is not touched.
                    if (dialog.isShowing() && !activity.isFinishing()) {
                        dialog.dismiss();
                    }
                }
                activity.finish();
                break;
            case 1:
                int i2 = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                break;
            case 2:
                int i3 = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                // Modes 2 and above call the dialog with no null check, so they must be
                // constructed with a non-null dialog.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(activity, ActivityCreateSignature.class);
                activity.signatureLauncher.launch(intent);
                break;
            default:
                int i4 = ActivityImageFilter.DEFAULT_VALUE;
                activity.getClass();
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                // ACTION_OPEN_DOCUMENT opens the system document picker. The base type is
                // image/jpeg, and EXTRA_MIME_TYPES widens the choice to JPEG and PNG.
                Intent intentg = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intentg.setType("image/jpeg");
                intentg.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                activity.imagePickLauncher.launch(intentg);
                break;
        }
    }
}
