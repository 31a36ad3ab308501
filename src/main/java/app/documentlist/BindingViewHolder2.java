/*
 * Holds a RecyclerView row view together with a RowBinding that callers assign after construction.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import app.rowbinding.RowBinding;

import android.view.View;


public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public RowBinding binding;
    public BindingViewHolder2(View view) {
        super(view);
    }
}
