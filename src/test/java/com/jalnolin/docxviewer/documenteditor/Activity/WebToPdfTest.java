/*
 * Checks web-page-to-PDF end to end: a loopback HTTP server serves one page, the activity loads it
 * from the typed address, and tapping print ends the activity with a result naming the written
 * PDF. The server starts before the activity and is stopped in finally, so its port is released
 * even when an assertion fails. Before the activity is built, the test waits for the app's output
 * folder to lie under the public Documents directory. Later it checks that the PDF sits in that
 * folder and reads its text back with PDFBox.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import testing.Screens;
import testing.ShadowPrintingWebView;

/**
 * Web page to PDF: a page served on loopback is loaded from the typed address, the print
 * action shows once it has loaded, and printing returns the PDF to the PDF maker (the host's
 * WebView load and print through ShadowPrintingWebView).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPrintingWebView.class)
public class WebToPdfTest {

    @Test
    public void aServedPageIsPrintedToAPdfForThePdfMaker() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 selects the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/offer.html", exchange -> {
            byte[] page = "<html><body><h1>Spring offer</h1><p>Two for one</p></body></html>".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the byte count, so the client reads exactly the page;
            // closing the exchange ends the response.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath();
            // The output folder may not be set yet when the test starts, and the parent-folder
            // check further down depends on it.
            Screens.waitFor(() -> MyApplication.jalnoLinDir != null && MyApplication.jalnoLinDir.getPath().startsWith(documents));
            ActivityWebToPDF web = Robolectric.buildActivity(ActivityWebToPDF.class).setup().get();
            // The print action stays hidden until a page has loaded.
            assertEquals(View.GONE, ((View) web.binding.printIcon).getVisibility());
            // The address is built from the host and port the server actually bound, since port 0
            // left the choice to the system.
            String address = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/offer.html";
            ((EditText) web.binding.urlInput).setText(address);
            tap(((View) web.binding.loadLabel));
            // The icon is expected to be visible right after the tap, with no waiting, because the
            // load runs through the shadow WebView.
            assertEquals(View.VISIBLE, ((View) web.binding.printIcon).getVisibility());

            tap(((View) web.binding.printIcon));
            ShadowActivity shadow = Shadows.shadowOf(web);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            // The "WebFileName" extra of the result intent carries the path of the PDF.
            File pdf = new File(shadow.getResultIntent().getStringExtra("WebFileName"));
            assertEquals(MyApplication.jalnoLinDir, pdf.getParentFile());
            try (PDDocument document = PDDocument.load(pdf)) {
                String text = new PDFTextStripper().getText(document);
                // The extracted text is the failure message, so a mismatch shows what was actually
                // printed.
                assertTrue(text, text.contains("Spring offer") && text.contains("Two for one"));
            }
        } finally {
            // A delay of 0 closes the server at once.
            server.stop(0);
        }
    }
}
