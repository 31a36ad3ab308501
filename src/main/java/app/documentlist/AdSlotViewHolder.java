/*
 * RecyclerView row holder carrying an AdItem in field ad, null until a caller sets it.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdItem;

import android.view.View;


public final class AdSlotViewHolder extends RecyclerView.ViewHolder {
    public AdItem ad;

    public AdSlotViewHolder(View v) {
        super(v);
    }
}
