/*
 * RecyclerView row holder with a LayoutHelper field, nativeAd, left unset by its constructor.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import helpers.LayoutHelper;

import android.view.View;


public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public LayoutHelper nativeAd;

    public NativeAdViewHolder(View v) {
        super(v);
    }
}
