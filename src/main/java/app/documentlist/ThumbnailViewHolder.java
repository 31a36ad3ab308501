package app.documentlist;

import android.view.View;
import android.widget.ImageView;

import z0.ItemViewHolder;

/**
 * Holder with one thumbnail view, assigned after construction.
 */
public final class ThumbnailViewHolder extends ItemViewHolder {
    public ImageView thumbnail;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
