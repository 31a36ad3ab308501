/*
 * Both buttons close the dialog first; only kind 0 then finishes the screen, and any other kind
 * leaves it open.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;

/** The image filter's exit dialog: kind 0 (yes) leaves without saving, kind 1 (no) stays. */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final ActivityImageFilter activity;
    public final Dialog dialog;
    public final int kind;

    public ExitDialogClickListener(ActivityImageFilter activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissed on both paths, so the dialog never outlives the finishing screen.
        dialog.dismiss();
        if (kind == 0) {
            activity.finish();
        }
    }
}
