package app.documentlist;

import android.view.View;

import z0.ItemViewHolder;

/**
 * Holder for the trailing row; it adds nothing to the base holder.
 */
public final class FooterViewHolder extends ItemViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
