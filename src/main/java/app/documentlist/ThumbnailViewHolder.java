/*
 * Wraps a list row and keeps a public ImageView field that the constructor leaves null.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;


public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
