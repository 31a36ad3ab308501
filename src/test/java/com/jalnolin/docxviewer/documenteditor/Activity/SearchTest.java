/*
 * Tests two search screens over three small files registered in `FakeMediaStore`.
 * `ActivityMySearch` holds one `FileListFragment` per type tab in its pager, and the query in its
 * edit text filters the page that is shown. `shown` counts only the non-null adapter items of a
 * visible list. `ActivitySearch` loads its adapter off the main thread, so the second test polls
 * until the adapter exists before typing queries.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.recent.FileListFragment;
import testing.FakeMediaStore;

/** Search: type tabs list the documents of their type, filtered by the query as it is typed. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typeTabsListWhatTheQueryNames() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Each file holds 3 bytes: two PDFs and one docx.
        FakeMediaStore.install(file(dir, "Report 2026.pdf"), file(dir, "Letter.docx"), file(dir, "Manual.pdf"));
        ActivityMySearch search = Robolectric.buildActivity(ActivityMySearch.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = (TabLayout) search.binding.tabLayout;
        assertEquals("PDF", tabs.getTabAt(1).getText());
        // Tab 0 lists every document, so it shows all three before any query is typed.
        assertEquals(3, shown(search, 0));

        ((EditText) search.binding.editText).setText("report");
        ShadowLooper.idleMainLooper();
        // "report" matches "Report 2026.pdf" regardless of case, leaving one item.
        assertEquals(1, shown(search, 0));

        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        // No file of tab 2's type matches the query, so its list is empty and its empty-state view
        // is visible.
        assertEquals(0, shown(search, 2));
        assertEquals(View.VISIBLE, emptyState(search, 2).getVisibility());
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // Back on the PDF tab, the same query still matches the one report.
        assertEquals(1, shown(search, 1));
    }

    @Test
    public void searchScreenListsDocumentsNamedByTheQuery() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        FakeMediaStore.install(file(dir, "Report 2026.pdf"), file(dir, "Letter.docx"), file(dir, "notes.txt"));
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        // This polls for up to 50 × 100 ms, about 5 s, while the files load in the background.
        for (int i = 0; i < 50 && search.adapter == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, search.adapter.getItemCount());

        ((EditText) search.binding.searchInput).setText("LETTER");
        // "LETTER" matches "Letter.docx" regardless of case, and the adapter updates without
        // idling the looper.
        assertEquals(1, search.adapter.getItemCount());
        ((EditText) search.binding.searchInput).setText("none");
        // A query that matches nothing hides the list completely.
        assertEquals(View.GONE, ((RecyclerView) search.binding.list).getVisibility());
    }

    private static File file(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    private static FileListFragment page(ActivityMySearch search, int index) {
        return (FileListFragment) search.pagerAdapter.fragments.get(index);
    }

    private static int shown(ActivityMySearch search, int index) {
        RecyclerView list = (RecyclerView) page(search, index).binding.third;
        // A list that is not visible counts as 0. Null entries in the adapter's items are left out
        // of the count.
        return list.getVisibility() == View.VISIBLE ? (int) page(search, index).adapter.items.stream().filter(java.util.Objects::nonNull).count() : 0;
    }

    private static View emptyState(ActivityMySearch search, int index) {
        // The empty-state view is reached through the `target` of the `TaggedDelegate` held in
        // `binding.first`.
        return (View) ((app.wrapper.TaggedDelegate) page(search, index).binding.first).target;
    }
}
