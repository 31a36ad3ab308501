package com.jalnolin.docxviewer.documenteditor.Adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout for the image filter screen's lists, whose pages can change while a layout runs:
 * a layout that finds its items out of step is dropped (the next one catches up) instead of
 * ending the app.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(int orientation) {
        // LinearLayoutManager only reads the orientation and direction here, not the context.
        super(null, orientation, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
