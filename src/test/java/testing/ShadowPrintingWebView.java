/*
 * Makes a WebView load and print under Robolectric. loadUrl reads the page over the URL's stream,
 * and loadDataWithBaseURL takes the given HTML. Each stores its HTML in the static loaded field
 * and calls the WebViewClient's callbacks at once. The print adapter parses the last-loaded HTML
 * with jsoup and writes each top-level body element's text as one PDF paragraph. Because loaded is
 * static, a print reflects the most recent load of any WebView, not only this one.
 */
package testing;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test shadow standing for the host's WebView, which Robolectric's neither fetches nor renders: a
 * page (an address is fetched) finishes loading at once, and its print adapter writes the page's
 * text, one paragraph per block, as a PDF.
 */
@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {
    /** The HTML of the page loaded last. */
    public static String loaded;
    /**
     * The WebView this shadow is attached to, passed to the client callbacks as their view.
     */
    @RealObject
    WebView page;

    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        // A WebViewClient must be set before loading, since both callbacks are invoked on it
        // directly; onPageStarted comes before the fetch.
        getWebViewClient().onPageStarted(page, url, null);
        try (InputStream in = new URL(url).openStream()) {
            // Decoded as UTF-8 whatever charset the response declares.
            loaded = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failed fetch, such as a malformed URL or a refused connection, surfaces as an
            // unchecked exception, and onPageFinished is never sent.
            throw new IllegalStateException(e);
        }
        getWebViewClient().onPageFinished(page, url);
    }

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loaded = data;
        // Only onPageFinished is sent here, with no onPageStarted, and baseUrl stands as the
        // finished page's URL.
        getWebViewClient().onPageFinished(page, baseUrl);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal,
                                 LayoutResultCallback callback, Bundle extras) {
                // Layout reports a document named after the print job with no page count, and true
                // marks the content as changed so the framework goes on to onWrite.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor output, CancellationSignal signal,
                                WriteResultCallback callback) {
                Document document = new Document();
                PdfWriter.getInstance(document, new FileOutputStream(output.getFileDescriptor()));
                document.open();
                // Only direct children of body become paragraphs:
                // <body><h1>A</h1><div><p>B</p><p>C</p></div></body> gives two, "A" and "B C",
                // since text() joins nested text with spaces.
                for (Element block : Jsoup.parse(loaded).body().children()) {
                    document.add(new Paragraph(block.text()));
                }
                document.close();
                // Reports the requested ranges as written, whatever they were, since the PDF
                // always holds all of the text.
                callback.onWriteFinished(pages);
            }
        };
    }
}
