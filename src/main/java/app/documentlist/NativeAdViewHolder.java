package app.documentlist;

import helpers.LayoutHelper;

import android.view.View;

import z0.X_2;

/**
 * Carries a LayoutHelper set after construction; null until then.
 */
public final class NativeAdViewHolder extends X_2 {
    public LayoutHelper nativeAd;

    public NativeAdViewHolder(View v) {
        super(v);
    }
}
