package app.documentlist;

import app.rowbinding.RowBinding;

import android.view.View;

import z0.X_2;

/**
 * The binding is null until the creator assigns it after construction.
 */
public final class BindingViewHolder2 extends X_2 {
    public RowBinding binding;
    public BindingViewHolder2(View view) {
        super(view);
    }
}
