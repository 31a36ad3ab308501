package app.documentlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A user's chat message row holder; binding is assigned after construction.
 */
public final class UserMessageViewHolder extends RecyclerView.ViewHolder {
    public b1.d_2 binding;

    public UserMessageViewHolder(View view) {
        super(view);
    }
}
