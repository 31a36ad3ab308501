package app.documentlist;

import android.view.View;

import com.google.android.gms.internal.ads.Sc;

import z0.ItemViewHolder;

/**
 * Ad row holder; nativeAd is assigned after construction.
 */
public final class AdViewHolder extends ItemViewHolder {
    public Sc nativeAd;

    public AdViewHolder(View view) {
        super(view);
    }
}
