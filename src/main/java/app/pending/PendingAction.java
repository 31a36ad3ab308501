package app.pending;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;

import app.adsplash.ActionCallback;
import app.editor.options.PasswordDialogFragment;
import app.listeners.ActionDispatcher;
import app.listeners.PdfActionHandler;
import app.ui.listeners.PdfPasswordTask;

/**
 * Work held back until the ad before it is over. Kind 9: the lock screen's password task runs with
 * the entered password, and the password dialog closes (holder.target is the lock screen's
 * PdfActionHandler).
 */
public final class PendingAction implements ActionCallback {
    public final int kind;
    public final ActionDispatcher holder;
    public final String password;
    public final PasswordDialogFragment dialog;

    public PendingAction(int kind, ActionDispatcher holder, String password, PasswordDialogFragment dialog) {
        this.kind = kind;
        this.holder = holder;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
        ActivityLockUnlockPDF activity = (ActivityLockUnlockPDF) ((PdfActionHandler) holder.target).target;
        new PdfPasswordTask(activity, activity, password).execute();
        dialog.dismiss();
    }
}
