/*
 * Tests the path from the PDF maker through the text-to-PDF editor to a printed PDF. The maker
 * starts the editor for a result. The editor's toolbar turns the typed content into HTML, and a
 * picked image is cropped before it is inserted. Preview then loads that HTML into the shadowed
 * WebView and prints it to a file in `textToPdfDir`. PDFBox reads the file's text back. Handing
 * the editor's result to the maker adds the page as one document. The second test inserts a link,
 * then saves through the back-button dialog.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;


import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import testing.Screens;
import testing.ShadowPdfRenderer;
import testing.ShadowPrintingWebView;

/**
 * Text to PDF: text styled from the toolbar, a divider, a coloured list item and a cropped
 * image become the editor's HTML, which the screen loads and prints to a PDF whose page the PDF
 * maker takes (the host's WebView load and print through ShadowPrintingWebView).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPrintingWebView.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class TextToPdfTest {

    @Test
    public void styledTextAndACroppedImageArePrintedToAPdfForThePdfMaker() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // `textToPdfDir` is set in a start-up task, and the wait ends only once it lies under this
        // run's cache directory.
        Screens.waitFor(() -> MyApplication.textToPdfDir != null
                && MyApplication.textToPdfDir.getPath().startsWith(app.getCacheDir().getPath()));
        ActivityPDFMaker maker = Robolectric.buildActivity(ActivityPDFMaker.class,
                new Intent(app, ActivityPDFMaker.class).putExtra("ActivityAction", "TextToPDFActivity")).setup().get();
        // The maker starts the editor for a result, so the test builds the editor from that intent
        // and later hands the result back to the maker.
        Intent write = Shadows.shadowOf(maker).getNextStartedActivityForResult().intent;
        ActivityTextToPDF screen = Robolectric.buildActivity(ActivityTextToPDF.class, write).setup().get();

        EditText first = (EditText) screen.editor.getActiveView();
        first.setText("Hello world");
        // The selection 6 to 11 is "world", so bold wraps only that word: "Hello <b>world</b>".
        first.setSelection(6, 11);
        tap(screen.binding.boldButton);
        tap(screen.binding.dividerButton);
        // The bullet list starts a new item, which becomes the active view that "milk" is typed
        // into.
        tap(screen.binding.bulletListButton);
        ((EditText) screen.editor.getActiveView()).setText("milk");
        tap(screen.binding.colorButton);
        // Accepting the colour dialog as it opens applies the colour that the HTML later shows as
        // `#FF0000`.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        File picture = new File(app.getCacheDir(), "picked.png");
        // A 300×200 blue PNG stands in for the picked picture.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(screen.binding.imageButton);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // Returning the picked URI makes the editor start the cropper for a result.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the cropper's root is tapped to confirm the crop, and its result is
        // passed back to the editor.
        tap(((Button) cropScreen.getChildAt(1)));
        shadow.receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());

        // Preview loads the HTML into the shadowed WebView and prints it, and the editor then
        // finishes with `RESULT_OK`.
        tap(screen.binding.previewButton);
        String html = ShadowPrintingWebView.loaded;
        assertTrue(html, html.contains("Hello <b>world</b>") && html.contains("<hr/>")
                && html.contains("<ul><li><span style=\"color:#FF0000;\">milk</span></li></ul>"));
        String image = Jsoup.parse(html).selectFirst("img").attr("src");
        // The image `src` is relative to `cache/HtmlData`, where the cropped image is written with
        // content.
        assertTrue(new File(new File(app.getCacheDir(), "HtmlData"), image).length() > 0);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The "WebFileName" extra holds the printed PDF's path, which lies in `textToPdfDir`.
        File pdf = new File(shadow.getResultIntent().getStringExtra("WebFileName"));
        assertEquals(MyApplication.textToPdfDir, pdf.getParentFile());
        try (PDDocument document = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains("Hello world") && text.contains("milk"));
        }
        assertTrue(screen.isFinishing());
        Shadows.shadowOf(maker).receiveResult(write, Activity.RESULT_OK, shadow.getResultIntent());
        // The maker turns the PDF's page into a document in the background, so the test waits for
        // it.
        Screens.waitFor(() -> maker.documents.size() == 1);
        assertEquals(1, maker.documents.size());
        // The printed page comes back as a full-size image of it.
        android.net.Uri page = ((com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument) maker.documents.get(0)).getPDFFile();
        // The page comes back as an image file more than 500 px wide.
        assertTrue(android.graphics.BitmapFactory.decodeFile(page.getPath()).getWidth() > 500);
    }

    @Test
    public void backOffersSaveAndExitWhichPrintsTheTextWithItsInsertedLink() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Screens.waitFor(() -> MyApplication.textToPdfDir != null
                && MyApplication.textToPdfDir.getPath().startsWith(app.getCacheDir().getPath()));
        ActivityTextToPDF screen = Robolectric.buildActivity(ActivityTextToPDF.class).setup().get();
        ((EditText) screen.editor.getActiveView()).setText("See");

        // The link dialog stays open while its field is empty, and closes once a URL is confirmed.
        tap(screen.binding.inputButton);
        android.app.Dialog link = ShadowDialog.getLatestDialog();
        tap(link.findViewById(R.id.text_view2_3));
        assertTrue(link.isShowing());
        ((EditText) link.findViewById(R.id.multi_action_listener_edit_text)).setText("https://example.org");
        tap(link.findViewById(R.id.text_view2_3));
        assertFalse(link.isShowing());

        // Back asks whether to save. The positive button saves, and idling lets the print run.
        screen.onBackPressed();
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowPrintingWebView.loaded, ShadowPrintingWebView.loaded.contains("See <a href=\"https://example.org\">https://example.org</a>"));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        try (PDDocument document = PDDocument.load(new File(shadow.getResultIntent().getStringExtra("WebFileName")))) {
            assertTrue(new PDFTextStripper().getText(document).contains("See https://example.org"));
        }
    }
}
