package app.documentlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import z0.X_2;

/**
 * Fields start null and are filled in by whoever creates the holder.
 */
public final class FileViewHolder extends X_2 {
    public ImageView thumbnail;
    public TextView nameText;
    public ImageView badge;
    public LinearLayout layout;

    public FileViewHolder(View v) {
        super(v);
    }
}
