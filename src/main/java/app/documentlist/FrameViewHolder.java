/*
 * Wraps a RecyclerView row whose FrameLayout field starts null and is assigned by the creating
 * code.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;


public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frame;

    public FrameViewHolder(View view) {
        super(view);
    }
}
