/*
 * Handles the confirm button of a password prompt shown while a PdfDocumentTask opens a protected
 * PDF. It rejects an empty password, or one containing a space, with a toast; otherwise it tries
 * to open the file descriptor with Pdfium. On success, it stores the file path and password as the
 * task's source, dismisses the dialog and clears the task's cancelled flag. On failure, it sets an
 * error on the input field.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.os.ParcelFileDescriptor;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.shockwave.pdfium.PdfiumCore;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;

import holders.InputHolder;

public final class PdfPasswordClickListener2 implements View.OnClickListener {
    public final PdfDocumentTask owner;
    public final InputHolder inputLayout;
    public final ParcelFileDescriptor fileDescriptor;
    public final String filePath;
    public final BottomSheetDialog dialog;

    public PdfPasswordClickListener2(PdfDocumentTask pdfToImageTask2, InputHolder layoutPdfPasswordBinding, ParcelFileDescriptor parcelFileDescriptor, String str, BottomSheetDialog loadingDialog) {
        this.owner = pdfToImageTask2;
        this.inputLayout = layoutPdfPasswordBinding;
        this.fileDescriptor = parcelFileDescriptor;
        this.filePath = str;
        this.dialog = loadingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String password = com.google.android.gms.internal.play_billing.f0_2.g((EditText) this.inputLayout.inputField);
        ActivityPDFToImage activity = (ActivityPDFToImage) this.owner.activity;
        // Checked in order, empty first and then any space anywhere in the string, so "a b" is
        // rejected without a Pdfium attempt.
        if (password.length() <= 0) {
            Toast.makeText(activity, activity.getString(2131952142), Toast.LENGTH_SHORT).show();
        } else if (password.contains(" ")) {
            Toast.makeText(activity, activity.getString(2131952107), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The document is opened only to test the password and is closed at once; the task
                // keeps the path and password, not this handle.
                PdfiumCore pdfiumCore = activity.pdfiumCore;
                // If newDocument throws, nothing below runs. The error is shown on the field, and
                // the dialog and the task's wait flag stay as they were.
                pdfiumCore.closeDocument(pdfiumCore.newDocument(this.fileDescriptor, password));
                // Stored before the dialog is dismissed, so the source is already set when the
                // dialog goes away.
                this.owner.source = new Pair<>(this.filePath, password);
                // Dismiss is skipped for a null or hidden dialog and while the activity is
                // finishing; the cancelled flag is still cleared in those cases.
                if (this.dialog != null && this.dialog.isShowing() && !activity.isFinishing()) {
                    this.dialog.dismiss();
                }
                this.owner.cancelled = false;
            } catch (Exception e) {
                // opening the document with this password failed
                ((EditText) this.inputLayout.inputField).setError(activity.getString(2131952125));
            }
        }
    }
}
