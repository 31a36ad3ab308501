package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of an option row: its icon and title. */
public final class ItemBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    public ItemBinding(LinearLayout root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
}
