package app.documentlist;

import android.view.View;
import android.widget.FrameLayout;

import z0.X_2;

/**
 * Holds the frame an ad is placed in; assigned after construction.
 */
public final class AdContainerViewHolder extends X_2 {
    public FrameLayout adContainer;

    public AdContainerViewHolder(View v) {
        super(v);
    }
}
