package app.documentlist;

import android.view.View;

import app.binding.ChatItemBinding;

import z0.ItemViewHolder;

/**
 * Chat row holder; binding is assigned after construction.
 */
public final class ChatViewHolder extends ItemViewHolder {
    public ChatItemBinding binding;

    public ChatViewHolder(View view) {
        super(view);
    }
}
