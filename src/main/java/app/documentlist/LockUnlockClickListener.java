/*
 * Handles a tap on a file row whose host is ActivityLockUnlockPDF, reading the file through
 * PdfFileInfo to learn whether it is encrypted. The adapter's hideCheckBoxes flag decides which
 * files are accepted: only unencrypted ones when it is set, only encrypted ones when it is clear.
 * An accepted file is toggled in the adapter's selection and, if the adapter holds a
 * PdfActionHandler, reported to it. A refused file only shows a toast.
 */
package app.documentlist;

import app.pdf.PdfFileInfo;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PdfActionHandler;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

import java.io.IOException;

public final class LockUnlockClickListener implements View.OnClickListener {
    public final int kind;
    public final ModelFilesHolder holder;
    public final FileItemHolder itemHolder;
    public final FileListAdapter owner;

    public LockUnlockClickListener(FileListAdapter fileListAdapter, ModelFilesHolder modelFilesHolder, FileItemHolder fileItemHolder, int i) {
        this.kind = i;
        this.owner = fileListAdapter;
        this.holder = modelFilesHolder;
        this.itemHolder = fileItemHolder;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter owner = this.owner;
        boolean z = owner.hideCheckBoxes;
        ModelFilesHolder holder = this.holder;
        RecyclerView.ViewHolder fileItemHolder = this.itemHolder;
        // owner.host must be an ActivityLockUnlockPDF, which supplies the toast context and
        // strings.
        ActivityLockUnlockPDF activityLockUnlockPDF = (ActivityLockUnlockPDF) owner.host;
        if (z) {
            // In this mode an encrypted file is refused, and a file that cannot be read is refused
            // with the same message.
            try {
                if (new PdfFileInfo(holder.getFileUri()).encrypted) {
                    Toast.makeText(activityLockUnlockPDF, activityLockUnlockPDF.getString(2131952305), 0).show();
                    return;
                }
                owner.toggleSelection(holder);
                // pendingItem is optional; without a handler, the selection change is the only
                // effect.
                PdfActionHandler actionHandler = (PdfActionHandler) owner.pendingItem;
                if (actionHandler != null) {
                    fileItemHolder.getAdapterPosition();
                    actionHandler.handleFileSelected(holder);
                    return;
                }
                return;
            } catch (IOException e) {
                e.getMessage();
                Toast.makeText(activityLockUnlockPDF, activityLockUnlockPDF.getString(2131952305), 0).show();
                return;
            }
        }
        // When hideCheckBoxes is clear, a read failure counts as acceptance: the file is still
        // toggled and reported, unlike in the branch above.
        try {
            PdfFileInfo fileInfo = new PdfFileInfo(holder.getFileUri());
            if (fileInfo.encrypted) {
                owner.toggleSelection(holder);
                PdfActionHandler actionHandler2 = (PdfActionHandler) owner.pendingItem;
                if (actionHandler2 != null) {
                    fileItemHolder.getAdapterPosition();
                    actionHandler2.handleFileSelected(holder);
                    return;
                }
                return;
            }
            // A readable file that is not encrypted is refused here, with a message different from
            // the one in the other mode.
            Toast.makeText(activityLockUnlockPDF, activityLockUnlockPDF.getString(2131952306), 0).show();
        } catch (IOException e2) {
            e2.getMessage();
            owner.toggleSelection(holder);
            PdfActionHandler actionHandler3 = (PdfActionHandler) owner.pendingItem;
            if (actionHandler3 != null) {
                fileItemHolder.getAdapterPosition();
                actionHandler3.handleFileSelected(holder);
            }
        }
    }
}
