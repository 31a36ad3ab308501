/*
 * Dialog button handler for the permission flow that cancels whichever dialog delivered the click,
 * whatever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = ActivityPermission.requestCode;
        dialog.cancel();
    }
}
