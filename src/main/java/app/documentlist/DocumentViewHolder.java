package app.documentlist;

import android.view.View;

import inputs.InputHolder;

import recycler.ItemViewHolder;

/**
 * Document row. The adapter fills binding right after constructing it.
 */
public final class DocumentViewHolder extends ItemViewHolder {

    public InputHolder binding;

    public DocumentViewHolder(View itemView) {
        super(itemView);
    }
}
