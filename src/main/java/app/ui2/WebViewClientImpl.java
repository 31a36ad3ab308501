package app.ui2;

import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityWebToPDF;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.io.File;

import helpers.LayoutHelper;
import printing.PrintLayoutCallback;

/**
 * Page events of the two PDF makers' WebViews. Kind 3 (text to PDF): the loaded editor HTML is
 * printed at once into the text-to-PDF folder. Kind 4 (web page to PDF): the progress bar shows
 * while a page loads, and the print button once it has loaded.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final int kind;
    public final Object activity;

    public WebViewClientImpl(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (kind == 4) {
            ActivityWebToPDF web = (ActivityWebToPDF) activity;
            ((View) web.binding.progressBar).setVisibility(View.VISIBLE);
            ((View) web.binding.printIcon).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (kind == 4) {
            ActivityWebToPDF web = (ActivityWebToPDF) activity;
            ((View) web.binding.progressBar).setVisibility(View.GONE);
            ((View) web.binding.printIcon).setVisibility(View.VISIBLE);
            return;
        }
        ActivityTextToPDF text = (ActivityTextToPDF) activity;
        // The same A4 page at 600x600 dpi with no margins as the web page printer.
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintDocumentAdapter adapter = view.createPrintDocumentAdapter(text.getString(2131951670) + " Document");
        String fileName = "TextToPDF_" + System.currentTimeMillis() + ".pdf";
        text.htmlFile = new File(MyApplication.textToPdfDir, fileName);
        text.layoutHelper = new LayoutHelper(attributes, adapter, MyApplication.textToPdfDir, fileName, text);
        adapter.onLayout(null, attributes, null, new PrintLayoutCallback(text.layoutHelper), null);
    }
}
