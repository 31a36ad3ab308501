package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;

import android.view.View;


/**
 * Carries an ImageItemBinding set after construction; null until then.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageItemBinding adView;

    public BannerViewHolder(View v) {
        super(v);
    }
}
