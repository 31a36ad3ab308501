package viewerhost;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;

import app.listeners.MultiActionListener;
import app.listeners.PdfPasswordClickListener;
import holders.InputHolder;

/**
 * The PDF viewer's load error handler. A password-protected file opens the password prompt: the
 * eye toggles the input (MultiActionListener 5), confirm reloads the file with the password
 * (PdfPasswordClickListener, with the viewer's swipe setting), cancel closes the viewer
 * (MultiActionListener 6). Other errors are left alone.
 */
public final class PdfViewerHost implements OnErrorListener {
    public final ActivityPdfViewer viewer;
    public final boolean fitWidth;

    public PdfViewerHost(ActivityPdfViewer viewer, boolean fitWidth) {
        this.viewer = viewer;
        this.fitWidth = fitWidth;
    }

    @Override
    public void onError(Throwable error) {
        String message = error.getMessage();
        if (message == null || !message.contains("Password required or incorrect password")) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(viewer, 2132017592);
        InputHolder binding = InputHolder.inflate(LayoutInflater.from(viewer), null);
        dialog.setContentView((LinearLayout) binding.root);
        // Closed only through its buttons.
        dialog.setCancelable(false);
        ((TextView) binding.titleText).setText(viewer.getString(2131951868));
        ((TextView) binding.messageText).setText(viewer.getString(2131951869));
        ((ImageView) binding.visibilityToggle).setOnClickListener(new MultiActionListener(5, this, binding));
        ((TextView) binding.confirmButton).setOnClickListener(new PdfPasswordClickListener(this, binding, fitWidth, dialog));
        ((TextView) binding.cancelButton).setOnClickListener(new MultiActionListener(6, this, dialog));
        if (!viewer.isFinishing()) {
            dialog.show();
        }
    }
}
