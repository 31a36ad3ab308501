package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.views.ItemViews;

/**
 * binding starts null and must be assigned before the holder is bound.
 */
public final class SimpleHolder extends RecyclerView.ViewHolder {
    public ItemViews binding;

    public SimpleHolder(View view) {
        super(view);
    }
}
