/*
 * Row holder exposing the image, text, checkbox and layout views of a file row as public fields.
 * The constructor sets none of them, so whoever creates it must assign them before binding.
 */
package app.documentlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FileItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView nameText;
    public TextView dateText;
    public TextView sizeText;
    public CheckBox checkBox;
    public LinearLayout row;
    public ImageView statusIcon;

    public FileItemHolder(View itemView) {
        super(itemView);
    }
}
