/*
 * Row holder exposing an icon ImageView and a label TextView as public fields, which the creating
 * code assigns after construction.
 */
package app.documentlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconLabelHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public IconLabelHolder(View view) {
        super(view);
    }
}
