/*
 * Holds direct references to the views of one PDF row: card, page label, thumbnail, drag handle,
 * share and delete buttons and a check overlay, which PdfListAdapter looks up when it creates the
 * holder.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


public final class PdfItemViewHolder extends RecyclerView.ViewHolder {
    public View checkOverlay;
    public CardView card;
    public ImageView dragHandle;
    public ImageView deleteButton;
    public ImageView shareButton;
    public ImageView thumbnail;
    public TextView pageNumber;

    public PdfItemViewHolder(View view) {
        super(view);
    }
}
