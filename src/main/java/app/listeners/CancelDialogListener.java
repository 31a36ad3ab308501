/*
 * Dismisses the bottom sheet given at construction when clicked; it uses the
 * ReadAllDocMenuListener owner only to check that its activity is not finishing.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final ReadAllDocMenuListener owner;
    public final BottomSheetDialog dialog;

    public CancelDialogListener(ReadAllDocMenuListener owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BottomSheetDialog dlg = dialog;

        // A null sheet, a hidden sheet or a finishing activity leaves everything as is.
        if (dlg != null && dlg.isShowing() && !owner.activity.isFinishing()) {
            dlg.dismiss();
        }
    }
}
