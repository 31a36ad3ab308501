package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.binding.ChatItemBinding;


/**
 * Chat row holder; binding is assigned after construction.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public ChatItemBinding binding;

    public ChatViewHolder(View view) {
        super(view);
    }
}
