package app.documentlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

/**
 * An option row holder; binding is assigned after construction.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public ItemBinding binding;

    public OptionViewHolder(View view) {
        super(view);
    }
}
