/*
 * Shows the outcome toast of a page-to-image conversion on the main thread: kind 0 shows the
 * success message and any other kind the failure message. The toast uses the task's host context,
 * and its text comes from the conversion activity's strings.
 */
package app.listeners;

import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.R;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final PdfToImageTask task;

    public ToastRunnable(PdfToImageTask pdfToImageTask, int i) {
        this.kind = i;
        this.task = pdfToImageTask;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PdfToImageTask pdfToImageTask = this.task;
        // The 0 passed as the toast duration is Toast.LENGTH_SHORT.
        switch (i) {
            case 0:
                Toast.makeText(pdfToImageTask.context, pdfToImageTask.activity.getString(R.string.toast_pdf_to_images_success), 0).show();
                return;
            default:
                Toast.makeText(pdfToImageTask.context, pdfToImageTask.activity.getString(R.string.toast_pdf_to_images_failed), 0).show();
                return;
        }
    }
}
