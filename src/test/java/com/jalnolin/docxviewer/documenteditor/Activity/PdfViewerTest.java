/*
 * Robolectric tests that drive the PDF viewer activity through its menus and check the result of
 * each action on the screen, the file and the app's stored state. `open` builds the activity from
 * a `ModelDocument` extra, then drains the main looper so that loading finishes before any check.
 * Taps on the bottom option layouts reach scroll mode, favourite and share. `popupRow` opens the
 * overflow dialog and then picks one of its rows, which reaches details, print, rename and delete.
 * The print check writes all pages through the adapter that `ShadowPrintManager` records. The
 * second test gives the unlock prompt a wrong password and then the right one.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import holders.InputHolder;
import testing.ShadowPrintManager;
import testing.TestPdfs;

/** PDF viewer: pages and counter, go to page, scroll mode, favourite, share, details, print, rename, delete, password. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPrintManager.class)
public class PdfViewerTest {

    @Test
    public void pagesCounterGoToPageAndFileActions() throws Exception {
        // A page count of 3 and a null password give an unprotected three-page file in the app's
        // files directory.
        File pdf = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Guide.pdf"), 3, null);
        ActivityPdfViewer viewer = open(pdf);
        PDFView pages = (PDFView) viewer.binding.i;
        assertEquals(3, pages.getPageCount());
        // The counter reads "current / total", with the current page counted from 1, so page index
        // 0 shows "1 / 3".
        assertEquals("1 / 3", counter(viewer));

        // Page 9 is beyond the 3 pages, so an error toast appears and the page does not change.
        goToPage(viewer, "9");
        assertEquals(viewer.getString(R.string.text_invalid_page_number), ShadowToast.getTextOfLatestToast());
        goToPage(viewer, "3");
        // `PDFView` counts pages from 0, so typing "3" moves to index 2, and the counter then
        // reads "3 / 3".
        assertEquals(2, pages.getCurrentPage());
        assertEquals("3 / 3", counter(viewer));

        // This option switches the scroll mode. Idling lets the reload finish, so the page count
        // and the layout are checked after the change.
        tap(menu(viewer).optionLayout3);
        ShadowLooper.idleMainLooper();
        assertFalse(viewer.showToolbar);
        assertEquals(3, pages.getPageCount());
        // Horizontal: the pages lie in a row, and the option says so.
        assertTrue(pages.getChildAt(0) instanceof android.widget.HorizontalScrollView);
        assertEquals(viewer.getString(R.string.horizontal_scroll), ((TextView) menu(viewer).labelView).getText().toString());

        tap(menu(viewer).optionLayout1);
        // The favourite is stored under the file's path, and `getFavorite` returns that path once
        // it is set.
        assertEquals(pdf.getPath(), AppUtils.getFavorite(viewer, pdf.getPath()));
        tap(menu(viewer).optionLayout4);
        assertEquals(Intent.ACTION_SEND, Shadows.shadowOf(viewer).getNextStartedActivity().getAction());

        popupRow(viewer, R.id.linear_layout3);
        assertEquals(pdf.getPath(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.details_path)).getText().toString());
        // The print row hands a `PrintDocumentAdapter` to the shadowed print manager. The test
        // then calls `onWrite` itself, as the print system would, into a new file.
        popupRow(viewer, R.id.linear_layout4);
        File printed = new File(pdf.getParentFile(), "printed.pdf");
        boolean[] written = new boolean[1];
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            ShadowPrintManager.lastAdapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written[0] = true;
                        }
                    });
        }
        // The callback flag shows that the write finished, and equal bytes show that printing
        // copies the PDF unchanged.
        assertTrue(written[0]);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath()));

        popupRow(viewer, R.id.linear_layout6);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.file_name_input)).setText("Handbook");
        tap(rename.findViewById(R.id.file_name_ok));
        // Rename keeps the extension: "Handbook" becomes "Handbook.pdf", and the viewer's document
        // takes the new name.
        File renamed = new File(pdf.getParentFile(), "Handbook.pdf");
        assertTrue(renamed.exists());
        assertEquals("Handbook.pdf", viewer.document.getName());

        // The delete row asks for confirmation. Confirming removes the renamed file and closes the
        // viewer.
        popupRow(viewer, R.id.linear_layout_2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertFalse(renamed.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void passwordProtectedPdfAsksForItsPassword() throws Exception {
        File pdf = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Locked.pdf"), 2, "secret");
        ActivityPdfViewer viewer = open(pdf);
        // A protected file shows no pages until it is unlocked; the prompt is the dialog that
        // setup left open.
        assertEquals(0, ((PDFView) viewer.binding.i).getPageCount());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        ((EditText) prompt.findViewById(R.id.input_field)).setText("wrong");
        tap(prompt.findViewById(R.id.confirm_button));
        ShadowLooper.idleMainLooper();
        // A wrong password shows a toast and keeps the same prompt open for another try.
        assertEquals(viewer.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());

        ((EditText) prompt.findViewById(R.id.input_field)).setText("secret");
        tap(prompt.findViewById(R.id.confirm_button));
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        // The right password closes the prompt and loads both pages, with the counter starting at
        // "1 / 2".
        assertEquals(2, ((PDFView) viewer.binding.i).getPageCount());
        assertEquals("1 / 2", counter(viewer));
    }

    /**
     * The viewer reads the file's path and name from the "model" extra. `setup` runs create, start
     * and resume, and idling runs the load that follows.
     */
    private static ActivityPdfViewer open(File pdf) {
        ModelDocument model = new ModelDocument();
        model.path = pdf.getPath();
        model.name = pdf.getName();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPdfViewer.class).putExtra("model", model);
        ActivityPdfViewer viewer = Robolectric.buildActivity(ActivityPdfViewer.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return viewer;
    }

    /**
     * When the counter is hidden this returns an empty string, so a hidden counter fails the check
     * instead of showing stale text.
     */
    private static String counter(ActivityPdfViewer viewer) {
        TextView counter = (TextView) viewer.binding.c;
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
    }

    private static InputHolder menu(ActivityPdfViewer viewer) {
        return (InputHolder) viewer.binding.b;
    }

    /**
     * Each popup action opens the overflow dialog first, so the latest dialog is the one that
     * holds the requested row.
     */
    private static void popupRow(ActivityPdfViewer viewer, int row) {
        tap(menu(viewer).optionLayout2);
        tap(ShadowDialog.getLatestDialog().findViewById(row));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The number goes into the go-to dialog's edit field, and `text_view2_3` confirms it.
     */
    private static void goToPage(ActivityPdfViewer viewer, String page) {
        popupRow(viewer, R.id.pdf_viewer_menu_click_2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(page);
        tap(dialog.findViewById(R.id.text_view2_3));
        ShadowLooper.idleMainLooper();
    }
}
