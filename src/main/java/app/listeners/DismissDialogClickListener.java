package app.listeners;

import android.view.View;

import app.dialogs.LoadingDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ReadAllDocMenuListener holder;
    public final LoadingDialog dialog;

    public DismissDialogClickListener(ReadAllDocMenuListener holder, LoadingDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only a dialog that exists and is showing, and never while the activity is
        // finishing.
        if (dialog != null && dialog.isShowing() && !holder.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
