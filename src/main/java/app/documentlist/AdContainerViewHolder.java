/*
 * RecyclerView row holder whose FrameLayout field adContainer stays null until a caller assigns
 * it.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;


public final class AdContainerViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;

    public AdContainerViewHolder(View v) {
        super(v);
    }
}
