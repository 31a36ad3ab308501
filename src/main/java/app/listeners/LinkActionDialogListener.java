package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.dispatch2.ResultDialogData;
import app.holder.ActivityHolder;
import app.scan.ScanResult;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.R;

/**
 * Buttons of the scan result dialog on the camera screen. Type 0 resumes scanning; any other value
 * acts on the scanned text.
 */
public final class LinkActionDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ResultDialogData dialogData;

    public LinkActionDialogListener(ResultDialogData resultDialogData, int i) {
        this.type = i;
        this.dialogData = resultDialogData;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            // Restarting the scanner preview lets scanning continue after the dialog closes.
            case 0:
                ((ActivityCamera) ((ActivityHolder) this.dialogData.target).activity).codeScanner.startPreview();
                return;
            default:
                ResultDialogData resultDialogData = this.dialogData;
                ActivityCamera activityCamera = (ActivityCamera) ((ActivityHolder) resultDialogData.target).activity;
                // In URL mode the text is opened through a VIEW intent; otherwise it is copied to
                // the clipboard.
                if (activityCamera.urlMode) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((ScanResult) resultDialogData.payload).text));
                    // Adds FLAG_ACTIVITY_NEW_TASK while keeping the intent's existing flags.
                    intent.addFlags(intent.getFlags() | 268435456);
                    try {
                        activityCamera.startActivity(intent);
                        return;
                    } catch (Exception ignored) {
                        // If no app can open the link, the click ends silently with no feedback.
                        return;
                    }
                }
                // The clip gets an empty label; only the text is used.
                String str = ((ScanResult) resultDialogData.payload).text;
                try {
                    ((ClipboardManager) activityCamera.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", str));
                    Toast.makeText(activityCamera, activityCamera.getString(R.string.copied_clipboard), 0).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
