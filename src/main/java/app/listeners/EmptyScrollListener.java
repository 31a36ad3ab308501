/*
 * A RecyclerView scroll listener whose scroll callback does nothing, so attaching it has no
 * effect.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;


public final class EmptyScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }
}
