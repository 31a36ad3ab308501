/*
 * Dismisses a bottom sheet in the PDF viewer when clicked. Every action value runs the same
 * guarded dismiss, so action only tells instances apart; PdfViewerDialogClick creates them with 0
 * to 3.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;


/**
 * A common-use listener for dialogs that simply need to be dismissed.
 * Used for "Cancel" or "Close" buttons.
 */
public final class DialogDismissClick implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 match their own cases and any other value, such as 3 from the delete
     * confirmation, falls into default; all four branches are identical.
     */
    public final int action;
    public final ActivityPdfViewer viewer;
    public final BottomSheetDialog dialog;

    public DialogDismissClick(ActivityPdfViewer viewer, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The viewer is used only for its finishing state.
        Activity activity = this.viewer;
        BottomSheetDialog dialog = this.dialog;
        switch (action) {
            case 0:
                int i = ActivityPdfViewer.requestCode;
                activity.getClass();
                // Only a non-null, showing sheet whose activity is not finishing is dismissed;
                // otherwise the click does nothing.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                return;

            case 1:
                int j = ActivityPdfViewer.requestCode;
                activity.getClass();
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                return;

            case 2:
                int k = ActivityPdfViewer.requestCode;
                activity.getClass();
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                return;

            default:
                int l = ActivityPdfViewer.requestCode;
                activity.getClass();
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
        }
    }
}
