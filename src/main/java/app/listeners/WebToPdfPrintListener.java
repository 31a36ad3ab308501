/*
 * Starts saving the current WebView page as a PDF. It builds print attributes, creates the
 * WebView's print adapter, names a timestamped output file, stores a LayoutHelper on the activity
 * and runs the adapter's layout step.
 */
package app.listeners;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityWebToPDF;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import helpers.LayoutHelper;
import printing.PrintLayoutCallback;

import java.io.File;

public final class WebToPdfPrintListener implements View.OnClickListener {
    public final ActivityWebToPDF activity;

    public WebToPdfPrintListener(ActivityWebToPDF activityWebToPDF) {
        this.activity = activityWebToPDF;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActivityWebToPDF activityWebToPDF = this.activity;
        // A4 paper at 600 by 600 dpi with no margins.
        PrintAttributes build = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintDocumentAdapter createPrintDocumentAdapter = ((WebView) activityWebToPDF.binding.webView).createPrintDocumentAdapter(activityWebToPDF.getString(2131951670) + " Document");
        // The name embeds the current milliseconds, for example WebToPDF_1234567.pdf, so each
        // click gets a new file name.
        activityWebToPDF.url = "WebToPDF_" + System.currentTimeMillis() + ".pdf";
        activityWebToPDF.cacheFile = new File(MyApplication.jalnoLinDir, activityWebToPDF.url);
        activityWebToPDF.layoutHelper = new LayoutHelper(build, createPrintDocumentAdapter, MyApplication.jalnoLinDir, activityWebToPDF.url, activityWebToPDF);
        // The progress dialog is shown before the layout starts; nothing in this method hides it.
        activityWebToPDF.progressDialog.show();
        // onLayout is called directly, with null old attributes, cancellation signal and extras,
        // and a PrintLayoutCallback built on this helper receives the layout result.
        LayoutHelper layoutHelper = activityWebToPDF.layoutHelper;
        ((PrintDocumentAdapter) layoutHelper.printAdapter).onLayout(null, (PrintAttributes) layoutHelper.printAttributes, null, new PrintLayoutCallback(layoutHelper), null);
    }
}
