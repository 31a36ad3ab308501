/*
 * Load and error callback for a PDF reopened from the password sheet. On success it closes the
 * sheet and makes binding.c visible. On error it keeps the sheet open and shows a toast if the
 * message reports a missing or wrong password, and closes the sheet for any other error.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.R;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import viewerhost.PdfViewerHost;

public final class PdfLoadListener implements OnErrorListener, OnLoadCompleteListener {
    /**
     * Both callbacks cast host.viewer to ActivityPdfViewer, so the host must wrap that activity.
     */
    public final PdfViewerHost host;
    public final BottomSheetDialog dialog;

    public PdfLoadListener(PdfViewerHost host, BottomSheetDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void loadComplete(int nbPages) {
        if (dialog.isShowing() && !((ActivityPdfViewer) host.viewer).isFinishing()) {
            dialog.dismiss();
        }
        ((TextView) ((ActivityPdfViewer) host.viewer).binding.c).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        String message = error.getMessage();
        // The match is made on the library's error text; an error with a null message goes to the
        // dismiss branch.
        if (message != null && message.contains("Password required or incorrect password")) {
            Toast.makeText(((ActivityPdfViewer) host.viewer), ((ActivityPdfViewer) host.viewer).getString(R.string.password_incorrect), Toast.LENGTH_SHORT).show();
        } else if (dialog != null && dialog.isShowing() && !((ActivityPdfViewer) host.viewer).isFinishing()) {
            dialog.dismiss();
        }
    }
}
