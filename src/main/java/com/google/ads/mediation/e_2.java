package com.google.ads.mediation;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * The app's banner listener (the build moved it into this package): a loaded banner replaces the
 * container's content; a failed one leaves the container empty and hidden.
 */
public final class e_2 extends AdListener {
    public final ViewGroup container;
    public final AdView adView;

    public e_2(ViewGroup container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
