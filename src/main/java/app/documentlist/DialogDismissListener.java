/*
 * Click handler that closes a BottomSheetDialog belonging to a DocumentAdapter's activity. All
 * three kind values run the same steps; in the shown code kind 0 serves the details sheet, 1 the
 * rename cancel button and 2 the delete-confirmation cancel button.
 */
package app.documentlist;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;


public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Chooses the switch branch, though every value ends in the same dismiss.
     */
    public final int kind;
    public final DocumentAdapter host;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(DocumentAdapter host, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DocumentAdapter documentRef = this.host;
                documentRef.getClass();
                BottomSheetDialog dialog = this.dialog;
                // Dismissing is skipped when the dialog is already hidden or the activity is
                // finishing, so a late click on a closing screen does nothing.
                if (dialog.isShowing() && !documentRef.activity.isFinishing()) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 1:
                DocumentAdapter documentRef2 = this.host;
                documentRef2.getClass();
                BottomSheetDialog dialog2 = this.dialog;
                if (dialog2.isShowing() && !documentRef2.activity.isFinishing()) {
                    dialog2.dismiss();
                    break;
                }
                break;
            default:
                DocumentAdapter documentRef3 = this.host;
                documentRef3.getClass();
                BottomSheetDialog dialog3 = this.dialog;
                if (dialog3.isShowing() && !documentRef3.activity.isFinishing()) {
                    dialog3.dismiss();
                    break;
                }
                break;
        }
    }
}
