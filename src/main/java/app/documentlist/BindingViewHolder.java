/*
 * Row holder carrying a ServerConfig binding, which the creating code assigns after construction.
 */
package app.documentlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import widgets.ServerConfig;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public ServerConfig binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
