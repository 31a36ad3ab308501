/*
 * Wraps a list row and carries a public ListenerSet field that stays null until something assigns
 * it.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.docviewer.ListenerSet;


public final class ContentViewHolder2 extends RecyclerView.ViewHolder {
    public ListenerSet content;

    public ContentViewHolder2(View view) {
        super(view);
    }
}
