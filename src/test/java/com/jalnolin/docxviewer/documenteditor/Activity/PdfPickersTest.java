/*
 * Covers the two PDF pickers, both reading files listed through a fake media store. The
 * multi-picker test loads three PDFs and filters them with a search. It then selects two rows,
 * leaves with back and checks the paths returned under "file_picker". The single-picker test opens
 * in pdf_2_image mode, and tapping its only row starts the PDF-to-images screen with that file's
 * path. Each file gets its own modification time, so the row order is the same on every run.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static testing.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.FileViewHolder2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testing.FakeMediaStore;
import testing.Screens;
import testing.TestPdfs;

/** PDF pickers: several PDFs chosen, searched and returned; one PDF sent to PDF-to-images. */
@RunWith(RobolectricTestRunner.class)
public class PdfPickersTest {

    @Test
    public void multiPickerSearchesSelectsAndReturnsTheFiles() throws Exception {
        File[] pdfs = pdfs("Invoice.pdf", "Report.pdf", "Receipt.pdf");
        ActivityPDFPicker picker = Robolectric.buildActivity(ActivityPDFPicker.class).setup().get();
        RecyclerView list = picker.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The search must ignore case: "re" matches Report and Receipt, since neither holds a
        // lowercase "re", but not Invoice, which gives two rows.
        picker.binding.searchInput.setText("re");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Clearing the search brings back all three rows.
        picker.binding.searchInput.setText("");
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        tap(row(list, 0));
        tap(row(list, 2));
        // Two taps on different rows make two selected files.
        assertEquals(2, picker.adapter.selectedFiles.size());
        tap(picker.binding.backButton);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // Back returns RESULT_OK with the selected paths. For rows 0 and 2, the expected order is
        // Receipt first and then Invoice.
        assertArrayEquals(new String[] {pdfs[2].getPath(), pdfs[0].getPath()},
                Shadows.shadowOf(picker).getResultIntent().getStringArrayExtra("file_picker"));
    }

    @Test
    public void singlePickerSendsThePickedPdfToImages() throws Exception {
        File[] pdfs = pdfs("Only.pdf");
        // With pdf_2_image set, picking a file moves straight to the PDF-to-images screen instead
        // of returning a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySinglePDFPicker.class).putExtra("pdf_2_image", true);
        ActivitySinglePDFPicker picker = Robolectric.buildActivity(ActivitySinglePDFPicker.class, intent).setup().get();
        RecyclerView list = picker.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0));
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(ActivityPDFToImage.class.getName(), next.getComponent().getClassName());
        assertEquals(pdfs[0].getPath(), next.getStringExtra("file_path"));
    }

    private static File[] pdfs(String... names) throws Exception {
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), names[i]), 1, null);
            // The files are one minute apart, so sorting by time has no ties and the row order is
            // fixed.
            files[i].setLastModified(1_700_000_000_000L + i * 60_000L);
        }
        FakeMediaStore.install(files);
        return files;
    }

    private static View row(RecyclerView list, int position) {
        // Taps land on the holder's itemLayout, the row's clickable view.
        return ((FileViewHolder2) Screens.holder(list, position)).itemLayout;
    }

}
