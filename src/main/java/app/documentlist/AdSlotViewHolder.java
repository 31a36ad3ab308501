package app.documentlist;

import ads.AdItem;

import android.view.View;

import z0.X_2;

/**
 * Carries an AdItem set after construction; null until then.
 */
public final class AdSlotViewHolder extends X_2 {
    public AdItem ad;

    public AdSlotViewHolder(View v) {
        super(v);
    }
}
