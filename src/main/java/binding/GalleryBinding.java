package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.wrapper.TaggedDelegate;

/**
 * Binding of the gallery screen: the folder card with its list, the empty state, back, the folder
 * arrow, the done button area, the progress bar, the folder picker area, the images list, the
 * title and the folder name.
 */
public final class GalleryBinding {
    public final LinearLayout root;
    public final CardView cardView;
    public final TaggedDelegate emptyState;
    public final ImageView backButton;
    public final ImageView arrowIcon;
    public final LinearLayout buttonLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout expandableLayout;
    public final RecyclerView imagesRecycler;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView folderNameText;

    public GalleryBinding(LinearLayout root, CardView cardView, TaggedDelegate emptyState, ImageView backButton,
            ImageView arrowIcon, LinearLayout buttonLayout, ProgressBar progressBar, RelativeLayout expandableLayout,
            RecyclerView imagesRecycler, RecyclerView recyclerView, TextView titleText, TextView folderNameText) {
        this.root = root;
        this.cardView = cardView;
        this.emptyState = emptyState;
        this.backButton = backButton;
        this.arrowIcon = arrowIcon;
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
        this.expandableLayout = expandableLayout;
        this.imagesRecycler = imagesRecycler;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.folderNameText = folderNameText;
    }
}
