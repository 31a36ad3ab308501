/*
 * Keeps references to a file row's widgets as public fields, which stay null until the code
 * creating the holder assigns them after construction.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FileViewHolder2 extends RecyclerView.ViewHolder {

    public CheckBox checkBox;
    public ImageView moreButton;
    public TextView nameText;
    public TextView sizeText;
    public TextView dateText;
    public LinearLayout itemLayout;
    public ImageView thumbnail;
    public FileViewHolder2(View view) {
        super(view);
    }
}
