/*
 * Each test writes three small files into the app's files directory and serves them through
 * FakeMediaStore. It then drives ActivityMain and ActivityAllDocuments with Robolectric, tapping
 * views through Screens.tap and reading bottom sheets and dialogs from
 * ShadowDialog.getLatestDialog. Loading is not finished right after a screen starts, so helpers
 * poll with real sleeps and looper idles. Recents and favourites live in stored preferences, so a
 * change made in one activity shows up in the other once it resumes.
 */
package app.documentlist;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAllDocuments;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.recent.HomeFragment;
import app.recent.RecentFilesFragment;
import testing.FakeMediaStore;
import testing.Screens;

/** Home, all documents, row actions and favourites over MediaStore files. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListsTest {
    /**
     * Recreated before each test with sizes of 30, 10 and 20 bytes and ages of 3000, 2000 and 1000
     * hours, so ordering by size, by name and by date each ranks the three files differently.
     */
    private File report;
    private File letter;
    private File notes;

    @Before
    public void files() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ShadowEnvironment.addExternalDir(dir.getPath());
        report = file(dir, "Report.pdf", 30, 3000);
        letter = file(dir, "Letter.docx", 10, 2000);
        notes = file(dir, "Notes.pdf", 20, 1000);
        FakeMediaStore.install(report, letter, notes);
    }

    @Test
    public void homeCountsCardsAndRecents() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        // Idling runs the posted work so the counts are filled in before they are read.
        ShadowLooper.idleMainLooper();
        HomeFragment home = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        // Two of the three files end in .pdf and one in .docx, giving the 3, 2 and 1 prefixes; the
        // trailing space keeps a count like 30 from matching "3".
        assertTrue(home.binding.allCount.getText().toString().startsWith("3 "));
        assertTrue(home.binding.pdfCount.getText().toString().startsWith("2 "));
        assertTrue(home.binding.wordCount.getText().toString().startsWith("1 "));
        // No recent list has been stored yet, so the recents row stays hidden.
        assertEquals(View.GONE, home.binding.recentList.getVisibility());

        tap(home.binding.pdfCard);
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAllDocuments.class.getName(), next.getComponent().getClassName());
        assertEquals("PDF", next.getStringExtra("whichData"));

        // Stores the Gson JSON of two ModelDocument objects built by document() below, then
        // reloads, so the adapter must show both.
        main.getSharedPreferences("RecentDoc", 0).edit()
                .putString("RecentList", new com.google.gson.Gson().toJson(List.of(document(letter), document(notes)))).commit();
        home.loadRecentFiles();
        assertEquals(2, home.binding.recentList.getAdapter().getItemCount());
        // Main is stopped while the PDF list deletes its first row. That row is Notes.pdf, the
        // newer of the two PDFs, so after resuming, the recents drop to Letter alone.
        controller.pause().stop();
        ActivityAllDocuments all = allDocuments("PDF");
        sheetRow((RecyclerView) all.binding.recyclerView, 0, R.id.linear_layout_2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        controller.restart().resume();
        assertEquals(1, home.binding.recentList.getAdapter().getItemCount());
        // After the linear_layout5 sheet row is tapped, the stored recent list must be empty.
        sheetRow(home.binding.recentList, 0, R.id.linear_layout5);
        assertTrue(AppUtils.getRecentList(main).isEmpty());
    }

    @Test
    public void allDocumentsBrowseSearchAndSort() {
        ActivityAllDocuments all = allDocuments("All");
        // With no sort chosen the list runs newest first: Notes is 1000 hours old, Letter 2000 and
        // Report 3000.
        assertEquals(List.of("Notes.pdf", "Letter.docx", "Report.pdf"), names(all.adapter.items));

        ((EditText) all.binding.searchInput).setText("NOTES");
        assertEquals(List.of("Notes.pdf"), names(all.adapter.items));
        ((EditText) all.binding.searchInput).setText("");

        sort(all, R.id.sortWiseName, R.id.sortTypeAscending);
        assertEquals(List.of("Letter.docx", "Notes.pdf", "Report.pdf"), names(all.adapter.items));
        // Here sortWiseType orders by byte size, so descending gives 30, 20 and then 10 bytes.
        sort(all, R.id.sortWiseType, R.id.sortTypeDescending);
        assertEquals(List.of("Report.pdf", "Notes.pdf", "Letter.docx"), names(all.adapter.items));
        // Modified ascending puts the oldest file first: 3000, then 2000, then 1000 hours old.
        sort(all, R.id.sortWiseModified, R.id.sortTypeAscending);
        assertEquals(List.of("Report.pdf", "Letter.docx", "Notes.pdf"), names(all.adapter.items));
    }

    @Test
    public void sizeOrderHoldsForFilesOver2GiB() throws Exception {
        // Grows Notes to 3L << 30 = 3,221,225,472 bytes, past Integer.MAX_VALUE. The 3L keeps the
        // shift in long arithmetic, since an int 3 << 30 would wrap negative. A size cut down to
        // int would read -1,073,741,824 and sort first when ascending, so the expected orders
        // catch it.
        try (java.io.RandomAccessFile big = new java.io.RandomAccessFile(notes, "rw")) {
            big.setLength(3L << 30);
        }
        ActivityAllDocuments all = allDocuments("All");
        sort(all, R.id.sortWiseType, R.id.sortTypeAscending);
        assertEquals(List.of("Letter.docx", "Report.pdf", "Notes.pdf"), names(all.adapter.items));
        sort(all, R.id.sortWiseType, R.id.sortTypeDescending);
        assertEquals(List.of("Notes.pdf", "Report.pdf", "Letter.docx"), names(all.adapter.items));
    }

    @Test
    public void rowActions() {
        ActivityAllDocuments all = allDocuments("PDF");
        RecyclerView list = (RecyclerView) all.binding.recyclerView;
        // Opening a row must start the PDF viewer and put the file at the head of the recent list.
        tap(row(list, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityPdfViewer.class.getName(), Shadows.shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        assertEquals(notes.getPath(), AppUtils.getRecentList(all).get(0).getPath());

        // The star stores the row's path as a favourite. getFavorite returns that path once it is
        // set, and an empty string after unstarring, as the favourites test shows.
        tap(((DocumentViewHolder) holder(list, 0)).binding.favoriteButton);
        assertEquals(notes.getPath(), AppUtils.getFavorite(all, notes.getPath()));

        // Row 0 is Notes.pdf, the newer PDF, and every action below runs on it through its sheet.
        sheetRow(list, 0, R.id.linear_layout7);
        assertEquals(Intent.ACTION_SEND, Shadows.shadowOf(all).getNextStartedActivity().getAction());

        sheetRow(list, 0, R.id.linear_layout3);
        assertEquals(notes.getPath(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.details_path)).getText().toString());

        sheetRow(list, 0, R.id.linear_layout6);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.file_name_input)).setText("");
        tap(rename.findViewById(R.id.file_name_ok));
        assertEquals(all.getString(R.string.enterValidName), ShadowToast.getTextOfLatestToast());
        // The name of another file in the folder is refused; both files stay.
        ((EditText) rename.findViewById(R.id.file_name_input)).setText("Report");
        tap(rename.findViewById(R.id.file_name_ok));
        assertEquals(all.getString(R.string.rename_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(notes.exists());
        assertEquals(30, report.length());
        ((EditText) rename.findViewById(R.id.file_name_input)).setText("Annual");
        tap(rename.findViewById(R.id.file_name_ok));
        File renamed = new File(notes.getParentFile(), "Annual.pdf");
        assertTrue(renamed.exists());
        assertEquals(renamed.getPath(), AppUtils.getFavorite(all, renamed.getPath()));
        assertEquals(renamed.getPath(), AppUtils.getRecentList(all).get(0).getPath());

        // After the rename, row 1 is Report.pdf. Confirming the delete removes the file and leaves
        // only Annual.pdf in the list.
        sheetRow(list, 1, R.id.linear_layout_2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertFalse(report.exists());
        assertEquals(List.of("Annual.pdf"), names(all.adapter.items));
    }

    @Test
    public void favouritesTabListsStarredFilesAndUnstarRemovesTheRow() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        tap(ActivityMain.mainBinding.recentTab);
        RecentFilesFragment favourites = null;
        // The fragment and its document list are not ready right after the tap, so this polls up
        // to 50 times, 100 ms apart, until both are set.
        for (int i = 0; i < 50 && (favourites == null || favourites.documents == null); i++) {
            ShadowLooper.idleMainLooper();
            favourites = fragment(main.getSupportFragmentManager().getFragments(), RecentFilesFragment.class);
            sleep();
        }
        RecyclerView list = (RecyclerView) favourites.binding.third;
        // With nothing starred, the list has no adapter at all rather than an empty one.
        assertEquals(null, list.getAdapter());

        tap(ActivityMain.mainBinding.homeTab);
        controller.pause().stop();
        ActivityAllDocuments all = allDocuments("All");
        // Main is stopped while the All list stars row 1, which is Letter.docx in newest-first
        // order; on resume the favourites tab must pick up the change.
        tap(((DocumentViewHolder) holder((RecyclerView) all.binding.recyclerView, 1)).binding.favoriteButton);
        controller.restart().resume();
        tap(ActivityMain.mainBinding.recentTab);
        // The adapter only appears once the starred file has loaded, so this polls the same way as
        // above.
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertEquals(List.of("Letter.docx"), names(((DocumentAdapter) list.getAdapter()).items));

        // Unstarring inside the favourites tab clears the stored favourite to an empty string and
        // removes the row straight away.
        tap(((DocumentViewHolder) holder(list, 0)).binding.favoriteButton);
        assertEquals("", AppUtils.getFavorite(main, letter.getPath()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Starts the document list with the extras which, whichData and title, then polls up to 50
     * times, 100 ms apart, until the adapter is set. If the adapter never appears, the screen is
     * returned anyway and later reads fail on the null adapter.
     */
    private ActivityAllDocuments allDocuments(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAllDocuments.class)
                .putExtra("which", 1).putExtra("whichData", type).putExtra("title", type);
        ActivityController<ActivityAllDocuments> controller = Robolectric.buildActivity(ActivityAllDocuments.class, intent).setup();
        for (int i = 0; i < 50 && controller.get().adapter == null; i++) {
            sleep();
            ShadowLooper.idleMainLooper();
        }
        return controller.get();
    }

    /**
     * Opens the sort sheet from searchButton, checks one field radio button and one direction
     * radio button, then applies; callers read adapter.items straight afterwards.
     */
    private static void sort(ActivityAllDocuments all, int by, int direction) {
        tap(((View) all.binding.searchButton));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RadioButton) sheet.findViewById(by)).setChecked(true);
        ((RadioButton) sheet.findViewById(direction)).setChecked(true);
        tap(sheet.findViewById(R.id.tvApply));
    }

    /**
     * Opens a row's sheet from its moreButton, taps the given row id in the newest dialog, and
     * idles so any work it posts runs before the caller checks the results.
     */
    private static void sheetRow(RecyclerView list, int position, int row) {
        tap(((DocumentViewHolder) holder(list, position)).binding.moreButton);
        tap(ShadowDialog.getLatestDialog().findViewById(row));
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        return Screens.holder(list, position);
    }

    /**
     * Null entries in the adapter's items are skipped, so only documents are compared.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            if (item != null) {
                names.add(((ModelDocument) item).getName());
            }
        }
        return names;
    }

    /**
     * Copies a file's path, name, length and date into a ModelDocument, the shape the recent-list
     * JSON is built from.
     */
    private static ModelDocument document(File file) {
        ModelDocument document = new ModelDocument();
        document.path = file.getPath();
        document.name = file.getName();
        document.size = file.length();
        document.date = file.lastModified();
        return document;
    }

    /**
     * Returns the first fragment of the given type, or null if none is attached yet; the
     * favourites poll relies on that null.
     */
    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Writes size zero bytes and dates the file age hours before a fixed instant. Because age is
     * long, age * 1000 * 3600 is computed in long arithmetic: 3000 hours gives 10,800,000,000 ms,
     * which would overflow an int.
     */
    private static File file(File dir, String name, int size, long age) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[size]);
        file.setLastModified(1_700_000_000_000L - age * 1000 * 3600);
        return file;
    }

    /**
     * The real-time pause gives work outside the main looper time to finish. An interruption is
     * rethrown unchecked, so the test fails rather than carrying on.
     */
    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
