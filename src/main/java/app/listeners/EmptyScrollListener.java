package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.recyclerlist.ListScrollCallback;

/**
 * Scroll callback that ignores every scroll event.
 */
public final class EmptyScrollListener extends ListScrollCallback {
    @Override // app.recyclerlist.ListScrollCallback
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }
}
