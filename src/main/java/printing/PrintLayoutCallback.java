/*
 * Turns a finished print layout into a PDF file: it makes the helper's output folder, opens the
 * file there for writing and asks the helper's print adapter to write all pages into it. The
 * descriptor is closed on every outcome of the write. Only a finished write hands control on, to
 * the web or text screen's next step, and only the web screen is told when the file cannot be
 * opened or the write cannot start.
 */
package printing;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityWebToPDF;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.io.File;

import app.listeners.DispatchConverter;
import helpers.LayoutHelper;

/**
 * Once the print job is laid out, writes every page into the helper's file; when the file is
 * written, the screen that printed returns it after the interstitial (DispatchConverter 0 for
 * text to PDF, 1 for a web page).
 */
public final class PrintLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
    public final LayoutHelper helper;

    public PrintLayoutCallback(LayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        try {
            // The result of mkdirs is not checked; if the folder is missing, open throws and the
            // outer catch handles it.
            helper.outputDir.mkdirs();
            File file = new File(helper.outputDir, helper.fileName);
            // MODE_TRUNCATE empties an older file of the same name, so its pages cannot trail the
            // new ones.
            ParcelFileDescriptor output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
            try {
                // onWrite may report back later, so the descriptor is closed in each callback
                // rather than after this call returns.
                helper.printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFailed(CharSequence error) {
                                closeOutput(output);
                            }

                            @Override
                            public void onWriteCancelled() {
                                closeOutput(output);
                            }

                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                try {
                                    // Closed before the interstitial and the next step run, so the
                                    // file is complete by then.
                                    output.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Any other activity gets no follow-up; the web screen also drops
                                // its progress dialog here.
                                if (helper.activity instanceof ActivityWebToPDF) {
                                    ((ActivityWebToPDF) helper.activity).progressDialog.dismiss();
                                    MyApplication.getInstance().showInterstitial(helper.activity, new DispatchConverter(1, helper.activity));
                                } else if (helper.activity instanceof ActivityTextToPDF) {
                                    MyApplication.getInstance().showInterstitial(helper.activity, new DispatchConverter(0, helper.activity));
                                }
                            }
                        });
            } catch (RuntimeException e) {
                // A synchronous failure in onWrite would otherwise leave the descriptor open;
                // after closing it, the rethrow reaches the outer catch.
                closeOutput(output);
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The text screen only gets the printed stack trace, with no message shown.
            if (helper.activity instanceof ActivityWebToPDF) {
                ((ActivityWebToPDF) helper.activity).progressDialog.dismiss();
                Toast.makeText(helper.activity, helper.activity.getString(R.string.create_pdf_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shared close for the failure paths; a failing close is only printed, so the callbacks never
     * throw from here.
     */
    private static void closeOutput(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
