package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of the converted-file screen: the file's picture, back, the picture's placeholder, the
 * open, delete and share rows, the file name, the page count and the title.
 */
public final class FileConvertedBinding {
    public final LinearLayout root;
    public final ImageView imageThumbnail;
    public final ImageView backButton;
    public final ImageView imagePlaceholder;
    public final LinearLayout openLayout;
    public final LinearLayout deleteLayout;
    public final LinearLayout shareLayout;
    public final TextView fileNameText;
    public final TextView textPageCount;
    public final TextView titleText;

    public FileConvertedBinding(LinearLayout root, ImageView imageThumbnail, ImageView backButton, ImageView imagePlaceholder,
            LinearLayout openLayout, LinearLayout deleteLayout, LinearLayout shareLayout, TextView fileNameText,
            TextView textPageCount, TextView titleText) {
        this.root = root;
        this.imageThumbnail = imageThumbnail;
        this.backButton = backButton;
        this.imagePlaceholder = imagePlaceholder;
        this.openLayout = openLayout;
        this.deleteLayout = deleteLayout;
        this.shareLayout = shareLayout;
        this.fileNameText = fileNameText;
        this.textPageCount = textPageCount;
        this.titleText = titleText;
    }
}
