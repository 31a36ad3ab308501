/*
 * Holds a row's icon, card, more button and date views as public fields; the constructor leaves
 * them null, so whoever creates it must assign them.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


public final class DocumentItemHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public CardView cardView;
    public View moreButton;
    public TextView dateView;

    public DocumentItemHolder(View itemView) {
        super(itemView);
    }
}
