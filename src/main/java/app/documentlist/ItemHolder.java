package app.documentlist;

import android.view.View;

import app.databinding.SelectableItemBinding;
import z0.X_2;

/**
 * binding starts null and must be assigned before the holder is bound.
 */
public final class ItemHolder extends X_2 {
    public SelectableItemBinding binding;

    public ItemHolder(View view) {
        super(view);
    }
}
