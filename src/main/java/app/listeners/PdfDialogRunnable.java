/*
 * Carries out on the UI thread the two dialog steps that PdfDocumentTask's worker thread asks for,
 * reading and writing that task's public fields directly.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;

/**
 * Posted to the UI thread by PdfDocumentTask. action 0 swaps the progress dialog for the password
 * prompt. Any other value shows the progress dialog again.
 */
public final class PdfDialogRunnable implements Runnable {
    public final int action;
    public final PdfDocumentTask owner;

    public PdfDialogRunnable(PdfDocumentTask pdfToImageTask2, int i) {
        this.action = i;
        this.owner = pdfToImageTask2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PdfDocumentTask pdfToImageTask2 = this.owner;
                Dialog dialog = (Dialog) pdfToImageTask2.progressDialog;
                // The progress dialog is hidden rather than dismissed, so the default branch can
                // show the same dialog again later.
                if (dialog != null && dialog.isShowing() && !((ActivityPDFToImage) pdfToImageTask2.activity).isFinishing()) {
                    ((Dialog) pdfToImageTask2.progressDialog).hide();
                }
                try {
                    // A fresh read descriptor for the path in source.first is opened and handed to
                    // the prompt with that path; if opening fails, no prompt is shown.
                    ParcelFileDescriptor openFileDescriptor = ((ActivityPDFToImage) pdfToImageTask2.host).getContentResolver().openFileDescriptor(Uri.parse("file://" + ((String) ((Pair) pdfToImageTask2.source).first)), "r");
                    pdfToImageTask2.showPromptDialog(openFileDescriptor, (String) ((Pair) pdfToImageTask2.source).first);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing cancelled ends the worker thread's polling loop, which then retries
                    // rendering without any prompt having been answered.
                    pdfToImageTask2.cancelled = false;
                    return;
                }
            default:
                PdfDocumentTask pdfToImageTask22 = this.owner;
                if (((Dialog) pdfToImageTask22.progressDialog) != null) {
                    // The dialog is shown again only while the activity is neither finishing nor
                    // destroyed; otherwise this runnable does nothing.
                    if (!((ActivityPDFToImage) pdfToImageTask22.activity).isFinishing() && !((ActivityPDFToImage) pdfToImageTask22.activity).isDestroyed()) {
                        ((Dialog) pdfToImageTask22.progressDialog).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
