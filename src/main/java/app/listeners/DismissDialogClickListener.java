/*
 * Dismisses a bottom sheet dialog on click, skipping the call when the dialog is null, no longer
 * showing, or the holder's activity is finishing.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;


public final class DismissDialogClickListener implements View.OnClickListener {
    public final ReadAllDocMenuListener holder;
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(ReadAllDocMenuListener holder, BottomSheetDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing() && !holder.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
