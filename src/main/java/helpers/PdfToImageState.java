package helpers;

import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;

import java.io.File;
import java.util.ArrayList;

import app.dispatch2.TaskDispatcher;

/**
 * Background steps chosen by kind. 12: the PDF-to-images screen's pages of its first file start
 * rendering on its thread, with no password yet (the task asks for one when the file needs it).
 * 13: a print job's layout, a document of unknown page count, reported unless cancelled. 14 holds
 * a submenu to open after a hover.
 */
public final class PdfToImageState implements Runnable {
    public final int kind;
    public Object activity;
    public Object paths;
    public Object host;
    public Object outputDir;
    public PrintAttributes oldAttributes;
    public PrintAttributes newAttributes;
    public CancellationSignal signal;
    public PrintDocumentAdapter.LayoutResultCallback callback;

    public PdfToImageState(int kind) {
        this.kind = kind;
    }

    public PdfToImageState(Object activity, Object paths, Object host, Object outputDir, int kind, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.paths = paths;
        this.host = host;
        this.outputDir = outputDir;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((ActivityPDFToImage) activity).runOnUiThread(new TaskDispatcher(23, ((java.util.List) paths).get(0), this));
        } else if (kind == 13) {
            if (signal != null && signal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            PrintDocumentInfo info = new PrintDocumentInfo.Builder("print_output.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }
    }
}
