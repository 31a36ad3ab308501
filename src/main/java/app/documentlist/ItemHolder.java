/*
 * ViewHolder for selectable rows; its SelectableItemBinding is assigned after construction by the
 * creating adapter.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.databinding.SelectableItemBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public SelectableItemBinding binding;

    public ItemHolder(View view) {
        super(view);
    }
}
