/*
 * ViewHolder whose public TextItemBinding field stays null until the code creating the holder
 * assigns it.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.widgets.TextItemBinding;

public final class SimpleHolder extends RecyclerView.ViewHolder {
    public TextItemBinding binding;

    public SimpleHolder(View view) {
        super(view);
    }
}
