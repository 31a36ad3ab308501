/*
 * Tests the PDF maker on two flows. In the first, two images shared from another app reach the
 * maker through the manifest's intent filter. A page size is chosen in the separate page-size
 * screen, whose result is fed back by hand, and the preview writes a Letter-sized two-page PDF.
 * Saving opens the premium screen, and recreating the activity drops the options sheet. In the
 * second, a two-page PDF is opened for editing: page one goes to the image editor, gets a
 * signature and comes back in place, and the preview exports each page as a full-size image.
 * Intents are taken from Robolectric's started-activity queues, so stale entries must be drained
 * or skipped.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.ContentViewHolder;
import app.documentlist.PdfItemViewHolder;
import app.editor.options.PdfOptionsFragment;

import com.jalnolin.docxviewer.documenteditor.CVHelperInitializer;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.Screens;
import testing.ShadowPdfRenderer;
import testing.TestPdfs;

/** Images to PDF with a page size chosen on its screen: preview writes it; save asks for premium. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfMakerTest {

    @Test
    public void sharedImagesBecomeAPdfOfTheChosenPageSize() throws Exception {
        ArrayList<Uri> images = new ArrayList<>();
        // One JPEG and one PNG, so both decode paths are used.
        images.add(image("first.jpg", Color.RED));
        images.add(image("second.png", Color.BLUE));
        // Shared from another app: the manifest offers the maker for images.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        // The activity is resolved from the manifest, as a share from another app would be; the
        // first match is used.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        ActivityController<ActivityPDFMaker> controller = Robolectric.buildActivity(ActivityPDFMaker.class, intent).setup();
        ActivityPDFMaker maker = controller.get();
        assertEquals(2, maker.documents.size());
        // Up leaves through the maker's own back step; the title is the screen's own.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, maker.getSupportActionBar().getDisplayOptions() & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));

        // addNext opens the options sheet, which is added under the tag convertPDFOption.
        tap(maker.findViewById(R.id.addNext));
        ShadowLooper.idleMainLooper();
        PdfOptionsFragment options = (PdfOptionsFragment) maker.getSupportFragmentManager().findFragmentByTag("convertPDFOption");

        tap(options.binding.pageSizeText);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(maker).getNextStartedActivityForResult();
        // Starting for a result also records the intent in the plain started queue. Reading it
        // here drains that entry so the preview loop below does not pick it up instead.
        Shadows.shadowOf(maker).getNextStartedActivity();
        ActivitySelectPageSize sizes = Robolectric.buildActivity(ActivitySelectPageSize.class, pick.intent).setup().get();
        RecyclerView list = sizes.binding.list;
        // The list is measured and laid out at 1080 × 4000 so that a view holder exists for
        // position 4; before layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Position 4 is the Letter entry, as the check after the result confirms.
        tap(((View) ((ContentViewHolder) list.findViewHolderForAdapterPosition(4)).payload.second));
        tap(sizes.binding.confirmButton);
        ShadowLooper.idleMainLooper();
        // Nothing links the two activities under Robolectric, so the picker's result intent is
        // handed to the maker by hand.
        Shadows.shadowOf(maker).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(sizes).getResultIntent());
        assertEquals("Letter", options.selectedPageSize.getTitle());

        ((EditText) options.binding.fileNameEdit).setText("Album");
        // textView6 starts preview generation in the background.
        tap(options.getView().findViewById(R.id.textView6));
        Intent preview = null;
        // Polls up to 100 × 100 ms (10 s) for the preview screen to start.
        for (int i = 0; i < 100 && preview == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            preview = Shadows.shadowOf(maker).getNextStartedActivity();
        }
        assertEquals(ActivityPdfPreview.class.getName(), preview.getComponent().getClassName());
        try (PDDocument pdf = PDDocument.load(new File(preview.getStringExtra("file_path")))) {
            assertEquals(2, pdf.getNumberOfPages());
            // Letter is 612 × 792 points in PDFBox; a tolerance of 1 point allows for rounding of
            // the media box.
            assertEquals(PDRectangle.LETTER.getWidth(), pdf.getPage(0).getMediaBox().getWidth(), 1);
            assertEquals(PDRectangle.LETTER.getHeight(), pdf.getPage(0).getMediaBox().getHeight(), 1);
        }

        tap(maker.findViewById(R.id.addNext));
        ShadowLooper.idleMainLooper();
        options = (PdfOptionsFragment) maker.getSupportFragmentManager().findFragmentByTag("convertPDFOption");
        // A second sheet is opened, because the first one closed when the preview started.
        tap(options.getView().findViewById(R.id.save));
        // Saving is gated: without premium it opens the premium screen.
        assertEquals(ActivityPremium.class.getName(), Shadows.shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
        // Turning the screen with the options sheet shown closes the sheet instead of crashing.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // After recreation, the new activity's fragment manager must hold no sheet under that tag.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("convertPDFOption"));
    }

    /**
     * A PDF's first page signed in the page editor stays the first page; the pages are exported at
     * the sheet's default image quality: each page at its own size.
     */
    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void aPdfsPageIsEditedInPlaceAndThePagesExportAtFullSize() throws Exception {
        new CVHelperInitializer().create(RuntimeEnvironment.getApplication());
        // A two-page source PDF; the test checks that the count is still two after editing.
        File source = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Two.pdf"), 2, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPDFMaker.class)
                .putExtra("ActivityAction", "EditPdf").putExtra("file_path", source.getPath());
        ActivityPDFMaker maker = Robolectric.buildActivity(ActivityPDFMaker.class, intent).setup().get();
        Screens.waitFor(() -> maker.documents.size() == 2);
        // Waits until the signature folder is set and lies under the source PDF's folder, so the
        // signature written next is where the editor will look for it.
        Screens.waitFor(() -> MyApplication.signatureDir != null
                && MyApplication.signatureDir.getPath().startsWith(source.getParent()));
        // A solid green 100 × 100 PNG, so the edited page can later be recognized by the color at
        // its center.
        try (FileOutputStream out = new FileOutputStream(new File(MyApplication.signatureDir, "1.png"))) {
            Bitmap signature = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            signature.eraseColor(Color.GREEN);
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(((PdfItemViewHolder) Screens.holder(maker.recyclerView, 0)).card);
        ShadowActivity.IntentForResult edit = null;
        // Other for-result starts may come first, so the loop skips them until it finds an intent
        // carrying "from".
        for (int i = 0; i < 100 && (edit == null || !edit.intent.hasExtra("from")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            edit = Shadows.shadowOf(maker).getNextStartedActivityForResult();
        }
        ActivityImageFilter editor = Robolectric.buildActivity(ActivityImageFilter.class, edit.intent).setup().get();
        tap(editor.binding.btnSticker);
        // Picking the only signature places it on the page; idling lets that placement finish.
        tap(Screens.holder(editor.binding.recyclerSignatures, 0).itemView);
        ShadowLooper.idleMainLooper();
        tap(editor.binding.btnWatermark);
        tap(editor.binding.btnBack);
        // The editor's result is set by the time it is finishing, so the test waits for that
        // before passing it on.
        Screens.waitFor(editor::isFinishing);
        Shadows.shadowOf(maker).receiveResult(edit.intent, Activity.RESULT_OK, Shadows.shadowOf(editor).getResultIntent());
        // Still two documents: the edited page replaced the original instead of being added.
        assertEquals(2, maker.documents.size());
        Bitmap first = BitmapFactory.decodeFile(((PDFDocument) maker.documents.get(0)).getFile().getPath());
        int middle = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
        // A center pixel that is strongly green, with little red or blue, shows that the signature
        // landed on the first page's file.
        assertTrue(Color.green(middle) > 200 && Color.red(middle) < 60 && Color.blue(middle) < 60);

        tap(maker.findViewById(R.id.addNext));
        ShadowLooper.idleMainLooper();
        PdfOptionsFragment options = (PdfOptionsFragment) maker.getSupportFragmentManager().findFragmentByTag("convertPDFOption");
        tap(options.getView().findViewById(R.id.textView6));
        // The picker that the maker opened for a PDF to edit may come first.
        Intent preview = null;
        // Loops until the intent carries file_path, skipping the picker intent that the maker may
        // have started earlier.
        for (int i = 0; i < 100 && (preview == null || !preview.hasExtra("file_path")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            preview = Shadows.shadowOf(maker).getNextStartedActivity();
        }
        try (PDDocument pdf = PDDocument.load(new File(preview.getStringExtra("file_path")))) {
            assertEquals(2, pdf.getNumberOfPages());
            // The first XObject on page 1 is cast to an image, so the exported page must have been
            // stored as a single image.
            PDImageXObject page = (PDImageXObject) pdf.getPage(0).getResources().getXObject(
                    pdf.getPage(0).getResources().getXObjectNames().iterator().next());
            // A width above 500 pixels shows the page image was not scaled down to a small size.
            assertTrue(page.getWidth() > 500);
        }
    }

    /**
     * Writes a 400 × 600 solid-color image to the files folder, as a PNG when the name ends in
     * .png and otherwise as a JPEG at quality 90, and returns a file URI for it.
     */
    private static Uri image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
