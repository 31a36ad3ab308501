package app.documentlist;

import android.view.View;

import app.docviewer.ListenerSet;

import z0.ItemViewHolder;

/**
 * Holder whose content field is set after construction.
 */
public final class ContentViewHolder2 extends ItemViewHolder {
    public ListenerSet content;

    public ContentViewHolder2(View view) {
        super(view);
    }
}
