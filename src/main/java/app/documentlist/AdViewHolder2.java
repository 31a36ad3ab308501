/*
 * Holds an ad row; DocumentAdapter fills adContainer after construction and passes it to
 * showNativeAdInLayout.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;


public final class AdViewHolder2 extends RecyclerView.ViewHolder {

    public FrameLayout adContainer;

    public AdViewHolder2(View itemView) {
        super(itemView);
    }
}
