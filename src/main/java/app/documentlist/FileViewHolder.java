/*
 * RecyclerView row holder exposing thumbnail, name, badge and layout views as public fields; the
 * constructor only passes the view up, so each field stays null until whoever creates the holder
 * assigns it.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class FileViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView nameText;
    public ImageView badge;
    public LinearLayout layout;

    public FileViewHolder(View v) {
        super(v);
    }
}
