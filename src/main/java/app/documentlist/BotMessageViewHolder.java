package app.documentlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Sc;

/**
 * A bot's chat message row holder; binding is assigned after construction.
 */
public final class BotMessageViewHolder extends RecyclerView.ViewHolder {
    public Sc binding;

    public BotMessageViewHolder(View view) {
        super(view);
    }
}
