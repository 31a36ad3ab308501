/*
 * Closes the dialog it was given when the view is clicked, whatever its kind value.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the PDF viewer's options popup (kind 0).
 */
public final class DialogActionClick implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogActionClick(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
