/*
 * Row holder exposing a FrameLayout container field, which stays null until the creating code
 * assigns it.
 */
package app.documentlist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;

    public ContainerHolder(View view) {
        super(view);
    }
}
