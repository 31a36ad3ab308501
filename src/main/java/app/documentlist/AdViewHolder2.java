package app.documentlist;

import android.view.View;
import android.widget.FrameLayout;

import recycler.ItemViewHolder;

/**
 * Ad slot row. adContainer is assigned by the adapter after construction.
 */
public final class AdViewHolder2 extends ItemViewHolder {

    public FrameLayout adContainer;

    public AdViewHolder2(View itemView) {
        super(itemView);
    }
}
