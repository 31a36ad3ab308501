/*
 * Holds a document row; DocumentAdapter sets binding right after construction, before any bind.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import holders.InputHolder;


public final class DocumentViewHolder extends RecyclerView.ViewHolder {

    public InputHolder binding;

    public DocumentViewHolder(View itemView) {
        super(itemView);
    }
}
