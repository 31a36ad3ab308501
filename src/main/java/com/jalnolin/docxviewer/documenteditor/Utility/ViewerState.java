package com.jalnolin.docxviewer.documenteditor.Utility;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.documentlist.PdfListAdapter;


/**
 * The PDF maker's page dragging: scrollOffset holds the drag directions and selectedIndex the
 * swipe directions; a dragged page moves in the adapter's list. enabled (long-press dragging) is
 * static, so it is shared by every instance.
 */
public final class ViewerState extends ItemTouchHelper.Callback {
    public PdfListAdapter callback;
    public int selectedIndex;
    public int scrollOffset;
    public int selectedPosition;
    public int moveCount;
    public static boolean enabled = true;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(scrollOffset, selectedIndex);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.swap(callback.pdfs, from, to);
        callback.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return enabled;
    }
}
