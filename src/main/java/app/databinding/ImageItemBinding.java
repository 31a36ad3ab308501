package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** Binding of an image row of the image filter's sticker lists: the picture and its action button. */
public final class ImageItemBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final ImageView actionButton;

    public ImageItemBinding(LinearLayout root, ImageView image, ImageView actionButton) {
        this.root = root;
        this.image = image;
        this.actionButton = actionButton;
    }
}
