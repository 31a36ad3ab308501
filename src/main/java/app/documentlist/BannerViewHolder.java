package app.documentlist;

import ads.BannerAdView;

import android.view.View;

import z0.X_2;

/**
 * Carries a BannerAdView set after construction; null until then.
 */
public final class BannerViewHolder extends X_2 {
    public BannerAdView adView;

    public BannerViewHolder(View v) {
        super(v);
    }
}
