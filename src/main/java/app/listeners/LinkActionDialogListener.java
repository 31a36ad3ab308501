/*
 * Handles the buttons of the dialog that shows a decoded barcode in ActivityCamera. The
 * TaskDispatcher holds the zxing Result in first and a DecodeCallback in second, and that
 * callback's activity is the camera screen. Type 0 restarts the scanner preview. Any other type
 * opens the decoded text as a link when the activity's isUrl flag is set; otherwise it copies the
 * text to the clipboard and confirms with a toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.decode.DecodeCallback;
import app.dispatch2.TaskDispatcher;

import com.google.zxing.Result;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.R;

public final class LinkActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the button that resumes scanning; any other value selects the act-on-result
     * button.
     */
    public final int type;
    public final TaskDispatcher dialogData;

    public LinkActionDialogListener(TaskDispatcher resultDialogData, int i) {
        this.type = i;
        this.dialogData = resultDialogData;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            // Restarts live scanning so that another code can be read after the dialog closes.
            case 0:
                ((ActivityCamera) ((DecodeCallback) this.dialogData.second).activity).codeScanner.startPreview();
                return;
            default:
                TaskDispatcher resultDialogData = this.dialogData;
                ActivityCamera activityCamera = (ActivityCamera) ((DecodeCallback) resultDialogData.second).activity;
                // The choice between opening and copying rests only on the activity's isUrl flag;
                // the text itself is not checked here.
                if (activityCamera.isUrl) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((Result) resultDialogData.first).getText()));
                    // The flag bits are ORed onto the intent's existing flags, so any flags
                    // already set stay set.
                    intent.addFlags(intent.getFlags() | 268435456);
                    try {
                        activityCamera.startActivity(intent);
                        return;
                    } catch (Exception ignored) {
                        // If no app can open the link, the user is told with a short message.
                        Toast.makeText(activityCamera, activityCamera.getString(R.string.action_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The decoded text is copied unchanged, with an empty clip label.
                String str = ((Result) resultDialogData.first).getText();
                // If the clipboard service cannot be reached, the error is only logged and no
                // toast is shown.
                try {
                    ((ClipboardManager) activityCamera.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", str));
                    Toast.makeText(activityCamera, activityCamera.getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
