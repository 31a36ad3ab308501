/*
 * Confirm handler for the PDF password sheet: it checks the typed password, stores it on the
 * viewer and reloads the current document with it. PdfLoadListener receives the load result and
 * either closes the sheet or shows a wrong-password toast, while page changes go to an
 * ActionDispatcher in mode 1.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.R;

import java.io.File;

import holders.InputHolder;
import viewerhost.PdfViewerHost;

public final class PdfPasswordClickListener implements View.OnClickListener {
    public final PdfViewerHost host;
    public final InputHolder binding;
    public final boolean fitWidth;
    public final BottomSheetDialog dialog;

    public PdfPasswordClickListener(PdfViewerHost host, InputHolder binding, boolean fitWidth, BottomSheetDialog dialog) {
        this.host = host;
        this.binding = binding;
        this.fitWidth = fitWidth;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        host.getClass();
        String password = com.google.android.gms.internal.play_billing.f0_2.g((EditText) binding.inputField);
        ActivityPdfViewer viewer = (ActivityPdfViewer) host.viewer;

        // An empty password, or one that contains a space, is rejected with a toast and the sheet
        // stays open; for example, "ab cd" passes the first check and stops at the second.
        if (password.length() <= 0) {
            Toast.makeText(viewer, viewer.getString(R.string.please_provide_pdf_password), Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.contains(" ")) {
            Toast.makeText(viewer, viewer.getString(R.string.password_cannot_contain_spaces), Toast.LENGTH_SHORT).show();
            return;
        }
        viewer.password = password;
        PDFView.Configurator builder = ((PDFView) viewer.binding.i).fromFile(new File(viewer.document.getPath()));
        // fitWidth comes from the caller and is passed to fitEachPage. load() starts loading, and
        // the outcome arrives through the listeners set below.
        builder.fitEachPage(fitWidth).enableAntialiasing(true).enableSwipe(true).autoSpacing(true).password(viewer.password);
        builder.onLoad(new PdfLoadListener(host, dialog));
        builder.onPageChange(new ActionDispatcher(1, host));
        builder.onError(new PdfLoadListener(host, dialog));
        builder.load();
    }
}
