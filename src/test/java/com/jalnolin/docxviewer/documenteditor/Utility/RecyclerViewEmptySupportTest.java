/*
 * Builds a RecyclerViewEmptySupport with a plain view as its empty state and an adapter whose
 * count reads a list. It then checks which of the two is visible after the adapter is attached,
 * after a row is inserted and after the row is removed. Each change edits the list first and then
 * notifies, and that notification drives the swap.
 */
package com.jalnolin.docxviewer.documenteditor.Utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The document lists' empty state: the list and its empty view swap as rows come and go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecyclerViewEmptySupportTest {

    @Test
    public void emptyViewShowsOnlyWhileTheListHasNoRows() {
        Context context = RuntimeEnvironment.getApplication();
        // A null attribute set is enough to build the view in code.
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(context, null);
        View empty = new View(context);
        // The empty view is set before the adapter, so the check made on attach has a view to
        // show.
        list.setEmptyView(empty);
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are never bound; only the item count matters here.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };

        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        rows.add("a.pdf");
        // The list is changed before the notification, because the count is read when the
        // notification arrives.
        adapter.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        rows.clear();
        adapter.notifyItemRemoved(0);
        // After removal only the empty view is checked.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
