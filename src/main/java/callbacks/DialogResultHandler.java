/*
 * Turns the lock screen's password dialog results into work on ActivityLockUnlockPDF, reached
 * through the handler's target; kind is stored but never read here.
 */
package callbacks;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;

import app.editor.options.PasswordDialogCallback;
import app.editor.options.PasswordDialogFragment;
import app.listeners.PdfActionHandler;

/**
 * The lock screen's new-password dialog (kind 28): the entered password locks the chosen PDF;
 * cancelling clears the list's selection.
 */
public final class DialogResultHandler implements PasswordDialogCallback {
    public final int kind;
    public final PdfActionHandler handler;

    public DialogResultHandler(int kind, PdfActionHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onPasswordEntered(String password, PasswordDialogFragment dialog) {
        // The handler's target must be an ActivityLockUnlockPDF, or this cast throws
        // ClassCastException.
        ActivityLockUnlockPDF activity = (ActivityLockUnlockPDF) handler.target;
        new CollageAsyncTask(activity, activity).execute(password);
        // Dismissed as soon as the task starts, without waiting for the lock to finish.
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        ((ActivityLockUnlockPDF) handler.target).adapter.clearSelection();
    }
}
