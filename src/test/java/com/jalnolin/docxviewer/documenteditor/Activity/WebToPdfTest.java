package com.jalnolin.docxviewer.documenteditor.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * Web page to PDF (J19) as far as the host goes: the typed address loads, and the print action
 * shows once the page has loaded. Robolectric's WebView neither fetches nor renders pages, so
 * its print adapter cannot be driven to a PDF here.
 */
@RunWith(RobolectricTestRunner.class)
public class WebToPdfTest {

    @Test
    public void typedAddressLoadsAndPrintShowsWhenThePageHasLoaded() {
        ActivityWebToPDF web = Robolectric.buildActivity(ActivityWebToPDF.class).setup().get();
        WebView page = (WebView) web.binding.webView;
        ((EditText) web.binding.urlInput).setText("http://127.0.0.1:8080/offer.html");
        ((View) web.binding.loadLabel).performClick();
        ShadowWebView shadow = Shadows.shadowOf(page);
        assertEquals("http://127.0.0.1:8080/offer.html", shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageStarted(page, shadow.getLastLoadedUrl(), null);
        assertEquals(View.GONE, ((View) web.binding.printIcon).getVisibility());
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, ((View) web.binding.printIcon).getVisibility());
    }
}
