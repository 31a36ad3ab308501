package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import ads.BannerAdView;

import android.view.View;


/**
 * Carries a BannerAdView set after construction; null until then.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public BannerAdView adView;

    public BannerViewHolder(View v) {
        super(v);
    }
}
