package app.documentlist;

import app.room.AnalyticsLogger;

import android.view.View;

import z0.X_2;

/**
 * Carries an AnalyticsLogger payload set after construction; null until then.
 */
public final class ContentViewHolder extends X_2 {
    public AnalyticsLogger payload;

    public ContentViewHolder(View v) {
        super(v);
    }
}
