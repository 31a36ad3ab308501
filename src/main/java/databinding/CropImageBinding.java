/*
 * Holds the crop screen's sixteen views as final fields, set once by the constructor in its
 * parameter order. It has no id table and does not extend ViewDataBinding, so it does nothing but
 * carry the references.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.CameraViews.LockableViewPager;

/** The views of the crop screen (layout 2131558431), looked up by ActivityCropImage. */
public final class CropImageBinding {

    public final LinearLayout root;
    /** "Done": crops every page. */
    public final TextView doneButton;
    public final LockableViewPager pager;
    public final ImageView prevArrow;
    /**
     * Crop, reset, retake and rotate each have an icon here and a separate label below, so
     * changing how a tool looks may need both fields.
     */
    public final ImageView cropIcon;
    public final ImageView prevButton;
    public final ImageView resetIcon;
    public final ImageView retakeIcon;
    public final ImageView rotateIcon;
    public final LinearLayout deleteTab;
    public final ImageView nextArrow;
    /** "page / pages". */
    public final TextView pageCounter;
    public final TextView cropLabel;
    public final TextView resetLabel;
    public final TextView retakeLabel;
    public final TextView rotateLabel;

    /**
     * Parameter order matches field order exactly, so a caller that swaps two views of the same
     * type, such as prevArrow and prevButton, still compiles but binds the wrong view.
     */
    public CropImageBinding(LinearLayout root, TextView doneButton, LockableViewPager pager, ImageView prevArrow,
                            ImageView cropIcon, ImageView prevButton, ImageView resetIcon, ImageView retakeIcon,
                            ImageView rotateIcon, LinearLayout deleteTab, ImageView nextArrow, TextView pageCounter,
                            TextView cropLabel, TextView resetLabel, TextView retakeLabel, TextView rotateLabel) {
        this.root = root;
        this.doneButton = doneButton;
        this.pager = pager;
        this.prevArrow = prevArrow;
        this.cropIcon = cropIcon;
        this.prevButton = prevButton;
        this.resetIcon = resetIcon;
        this.retakeIcon = retakeIcon;
        this.rotateIcon = rotateIcon;
        this.deleteTab = deleteTab;
        this.nextArrow = nextArrow;
        this.pageCounter = pageCounter;
        this.cropLabel = cropLabel;
        this.resetLabel = resetLabel;
        this.retakeLabel = retakeLabel;
        this.rotateLabel = rotateLabel;
    }
}
