/*
 * Click listener that dismisses the dialog it was built with, whatever view was clicked. Every
 * switch branch calls dismiss and returns, including the default branch for unknown modes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * dialog must not be null, since onClick calls dismiss on it without a check.
     */
    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                {
                    // The value is read but not used.
                    int openCount = ActivityPdfViewer.requestCode;
                    dialog.dismiss();
                    return;
                }
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
