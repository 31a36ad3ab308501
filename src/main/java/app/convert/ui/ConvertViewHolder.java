/*
 * Row holder for the conversion list; ConvertAdapter fills binding right after construction.
 */
package app.convert.ui;

import common.AdRequestParams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ConvertViewHolder extends RecyclerView.ViewHolder {

    public AdRequestParams binding;

    public ConvertViewHolder(View parent) {
        super(parent);
    }
}
