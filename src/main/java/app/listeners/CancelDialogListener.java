package app.listeners;

import android.view.View;

/**
 * Closes the owner's dialog on click.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final ReadAllDocMenuListener owner;
    public final Q3.j dialog;

    public CancelDialogListener(ReadAllDocMenuListener owner, Q3.j dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Q3.j dlg = dialog;

        // Dismisses only while the dialog is showing and the owner activity is not finishing.
        if (dlg != null && dlg.isShowing() && !owner.activity.isFinishing()) {
            dlg.dismiss();
        }
    }
}
