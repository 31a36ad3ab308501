/*
 * An observer on the adapter reruns updateEmptyState after a full change, an insert or a removal.
 * setAdapter moves that observer from the old adapter to the new one and runs the check at once.
 * updateEmptyState is the only place visibility changes, and it needs both an adapter and
 * emptyView.
 */
package com.jalnolin.docxviewer.documenteditor.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * RecyclerView that swaps its own visibility with emptyView. When the adapter has no items the list is
 * hidden and emptyView is shown.
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    public View emptyView;

    /**
     * Only these three callbacks are overridden; item changes and moves keep the count, so they
     * need no check.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        // Any change to the list may empty or fill it.
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Detaching from the old adapter stops its later changes from toggling this view.
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
            // The observer fires only on later changes, so the first empty or filled state is set
            // here.
            adapterObserver.onChanged();
        }
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public final void updateEmptyState() {
        final RecyclerView.Adapter adapter = getAdapter();
        // Does nothing until both an adapter and emptyView exist.
        if (adapter != null && emptyView != null) {
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does not recheck; the views update on the next adapter change or setAdapter call.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
