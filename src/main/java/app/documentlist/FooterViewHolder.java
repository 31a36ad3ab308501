/*
 * Plain holder for a footer row; it adds nothing beyond the row view.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;


public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
