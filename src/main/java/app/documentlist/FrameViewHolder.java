package app.documentlist;

import android.view.View;
import android.widget.FrameLayout;

import z0.X_2;

/**
 * The frame field starts null and must be assigned by whoever creates the holder.
 */
public final class FrameViewHolder extends X_2 {
    public FrameLayout frame;

    public FrameViewHolder(View view) {
        super(view);
    }
}
