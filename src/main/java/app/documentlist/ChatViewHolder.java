/*
 * Wraps one chat list row and exposes a public ImageItemBinding field, which the constructor
 * leaves null.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.databinding.ImageItemBinding;


public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public ImageItemBinding binding;

    public ChatViewHolder(View view) {
        super(view);
    }
}
