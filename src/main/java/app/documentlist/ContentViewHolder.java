/*
 * RecyclerView row holder with an AnalyticsLogger field, payload, that stays null until a caller
 * sets it.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import app.room.AnalyticsLogger;

import android.view.View;


public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public AnalyticsLogger payload;

    public ContentViewHolder(View v) {
        super(v);
    }
}
