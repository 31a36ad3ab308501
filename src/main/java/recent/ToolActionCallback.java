/*
 * Maps the tapped tool's index to the Tools tab's opener: split, merge, PDF to image and print go
 * by action name, lock and unlock share one screen, and every other index opens the editor.
 */
package recent;

import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;

import app.adsplash.ActionCallback;
import app.listeners.PdfActionHandler;
import app.recent.AppSettings;

/**
 * Opens the PDF tool that was tapped once the interstitial before it is over. kind is the tool's
 * option less 7, and holder.target is the Tools tab.
 */
public final class ToolActionCallback implements ActionCallback {
    public final PdfActionHandler holder;
    public final int kind;

    public ToolActionCallback(PdfActionHandler holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        // Throws ClassCastException if target is not an AppSettings.
        AppSettings appSettings = (AppSettings) holder.target;
        switch (kind) {
            case 0:
                appSettings.openPdfTool("SplitPdf");
                return;
            case 1:
                appSettings.openMergeTool("MergePdf");
                return;
            case 3:
                appSettings.openPdfAction("pdf_2_image");
                return;
            case 6:
            case 7:
                // Kind 6 sends which = 1 and kind 7 sends which = 2.
                appSettings.startIntent(new Intent(appSettings.getContext(), ActivityLockUnlockPDF.class).putExtra("which", kind - 5));
                return;
            case 8:
                appSettings.openPdfAction("print_pdf");
                return;
            // Kinds 2, 4 and 5 and any unlisted value end up here.
            default:
                appSettings.openPdfTool("EditPdf");
        }
    }
}
