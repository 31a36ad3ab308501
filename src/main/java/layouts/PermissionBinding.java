package layouts;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Binding of the permission screen: its back button and its grant button. */
public final class PermissionBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView actionButton;

    public PermissionBinding(RelativeLayout root, ImageView backButton, TextView actionButton) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
    }
}
