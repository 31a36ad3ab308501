package app.documentlist;

import android.view.View;

import app.views.ItemViews;
import z0.X_2;

/**
 * binding starts null and must be assigned before the holder is bound.
 */
public final class SimpleHolder extends X_2 {
    public ItemViews binding;

    public SimpleHolder(View view) {
        super(view);
    }
}
