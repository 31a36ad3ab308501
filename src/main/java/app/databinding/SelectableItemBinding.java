package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of a choice row: its check mark and title. */
public final class SelectableItemBinding {
    public final LinearLayout root;
    public final ImageView checkIcon;
    public final TextView title;

    public SelectableItemBinding(LinearLayout root, ImageView checkIcon, TextView title) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.title = title;
    }
}
