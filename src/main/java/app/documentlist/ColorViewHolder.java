package app.documentlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingHolder;

/** A colour swatch row; its binding is set after construction. */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public BindingHolder binding;

    public ColorViewHolder(View view) {
        super(view);
    }
}
