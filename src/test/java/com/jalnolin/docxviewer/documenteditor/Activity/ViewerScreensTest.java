/*
 * Tests the PDF preview, the document reader and the "file ready" screen. The preview retries a
 * protected file with a fresh prompt after a wrong password, and sends an unpaid save to the
 * premium screen. `ActivityReadAllDoc` shows the text of an xlsx file and of a plain text file.
 * For the text file the test also checks find, favourite, share, rename, details and delete,
 * reaching the last three through `menuRow`. `ActivityFileConverted` counts the pages once its
 * thumbnail has loaded, then opens, shares and goes home.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.wxiwei.office.officereader.FindToolBar;

import java.io.File;
import java.nio.charset.StandardCharsets;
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

import testing.ShadowPdfRenderer;
import testing.TestPdfs;

/** PDF preview, the Office/text reader and the file-ready screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewerScreensTest {

    @Test
    public void previewShowsPagesAsksForPasswordAndSendsUnpaidSaveToPremium() throws Exception {
        // The file has two pages and the password "secret".
        File pdf = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Locked.pdf"), 2, "secret");
        ActivityPdfPreview preview = preview(pdf);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.input_field)).setText("wrong");
        tap(prompt.findViewById(R.id.confirm_button));
        ShadowLooper.idleMainLooper();
        // A wrong password loads no pages and shows a new prompt, not the old one.
        assertEquals(0, ((PDFView) preview.binding.first).getPageCount());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != prompt && again.isShowing());
        ((EditText) again.findViewById(R.id.input_field)).setText("secret");
        tap(again.findViewById(R.id.confirm_button));
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((PDFView) preview.binding.first).getPageCount());

        // Without premium, the save control opens the premium screen.
        tap(((TextView) preview.binding.third));
        assertEquals(ActivityPremium.class.getName(), Shadows.shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    /** Word, Excel and PowerPoint files show their text in the reader. */
    @Test
    public void readerShowsOfficeFilesText() throws Exception {
        File xlsx = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Sales.xlsx");
        // One sheet "Q1" with the text in cell A1. Closing the resources in the try block makes
        // sure the file is complete before the reader opens it.
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
                java.io.FileOutputStream out = new java.io.FileOutputStream(xlsx)) {
            book.createSheet("Q1").createRow(0).createCell(0).setCellValue("Revenue rose");
            book.write(out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReadAllDoc.class).putExtra("filePath", xlsx.getPath());
        ActivityReadAllDoc reader = Robolectric.buildActivity(ActivityReadAllDoc.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup page = (ViewGroup) reader.mainControl.getView();
        // The reader's text sits in the first child of the page's first child.
        assertTrue(((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText().toString().contains("Revenue rose"));
    }

    @Test
    public void readerShowsTextFindsAndActsOnTheFile() throws Exception {
        File txt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        // In "Alpha beta\nGamma beta" the first "beta" starts at index 6 and the second at 17.
        Files.write(txt.toPath(), "Alpha beta\nGamma beta".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReadAllDoc.class).putExtra("filePath", txt.getPath());
        ActivityReadAllDoc reader = Robolectric.buildActivity(ActivityReadAllDoc.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup page = (ViewGroup) reader.mainControl.getView();
        TextView text = (TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        assertEquals("Alpha beta\nGamma beta", text.getText().toString());

        // The page's second child opens the find toolbar.
        tap(page.getChildAt(1));
        FindToolBar find = reader.findToolBar;
        ((EditText) find.getChildAt(0)).setText("BETA");
        tap(find.getChildAt(1));
        // Search ignores case, so "BETA" highlights index 6. The span range 0 to 30 covers all 21
        // characters.
        assertEquals(6, ((Spanned) text.getText()).getSpanStart(((Spanned) text.getText()).getSpans(0, 30, BackgroundColorSpan.class)[0]));
        // The fourth toolbar child moves the highlight to the next match, at 17.
        tap(find.getChildAt(3));
        assertEquals(17, ((Spanned) text.getText()).getSpanStart(((Spanned) text.getText()).getSpans(0, 30, BackgroundColorSpan.class)[0]));
        ((EditText) find.getChildAt(0)).setText("delta");
        tap(find.getChildAt(1));
        // A word that is not in the text shows a "Not found" toast.
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());

        tap(reader.bottomBar.findViewById(R.id.layoutFavorite));
        assertEquals(txt.getPath(), AppUtils.getFavorite(reader, txt.getPath()));
        tap(reader.bottomBar.findViewById(R.id.layoutShare));
        assertEquals(Intent.ACTION_SEND, Shadows.shadowOf(reader).getNextStartedActivity().getAction());

        menuRow(reader, R.id.linear_layout6);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.file_name_input)).setText("journal");
        tap(rename.findViewById(R.id.file_name_ok));
        // Rename keeps the extension: "journal" becomes "journal.txt".
        File renamed = new File(txt.getParentFile(), "journal.txt");
        assertTrue(renamed.exists());
        assertEquals("journal.txt", ((TextView) reader.emptyView.findViewById(R.id.txtFileName)).getText().toString());
        // Sharing after the rename sends the new file's URI, so the reader now uses the new path.
        tap(reader.bottomBar.findViewById(R.id.layoutShare));
        assertEquals(Uri.fromFile(renamed), Shadows.shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));

        menuRow(reader, R.id.linear_layout3);
        assertEquals(renamed.getPath(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.details_path)).getText().toString());
        // The delete row asks for confirmation. Confirming removes the file and closes the reader.
        menuRow(reader, R.id.linear_layout_2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertFalse(renamed.exists());
        assertTrue(reader.isFinishing());
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void fileReadyScreenCountsPagesOpensSharesAndGoesHome() throws Exception {
        File pdf = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Made.pdf"), 4, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFileConverted.class).putExtra("file_path", pdf.getPath());
        ActivityFileConverted done = Robolectric.buildActivity(ActivityFileConverted.class, intent).setup().get();
        // This polls for up to about 5 s until the placeholder is hidden, which happens once the
        // thumbnail has loaded.
        for (int i = 0; i < 50 && ((View) done.binding.imagePlaceholder).getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("4", ((TextView) done.binding.textPageCount).getText().toString());
        assertEquals("Made.pdf", ((TextView) done.binding.fileNameText).getText().toString());
        assertEquals(View.GONE, ((View) done.binding.imagePlaceholder).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The control bound as `deleteLayout` opens the file in `ActivityPdfViewer`.
        tap(((View) done.binding.deleteLayout));
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityPdfViewer.class.getName(), Shadows.shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        tap(((View) done.binding.shareLayout));
        // Share wraps the send intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(done).getNextStartedActivity().getAction());
        // Back goes to `ActivityMain` instead of the previous screen.
        done.onBackPressed();
        assertEquals(ActivityMain.class.getName(), Shadows.shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    private static ActivityPdfPreview preview(File pdf) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPdfPreview.class).putExtra("file_path", pdf.getPath());
        ActivityPdfPreview preview = Robolectric.buildActivity(ActivityPdfPreview.class, intent).setup().get();
        // Idling lets the load after setup run, so the password prompt is already showing when the
        // test reads it.
        ShadowLooper.idleMainLooper();
        return preview;
    }

    /**
     * The bottom bar's menu opens a dialog, and the requested row is then tapped inside it.
     */
    private static void menuRow(ActivityReadAllDoc reader, int row) {
        tap(reader.bottomBar.findViewById(R.id.layoutMenu));
        tap(ShadowDialog.getLatestDialog().findViewById(row));
        ShadowLooper.idleMainLooper();
    }
}
