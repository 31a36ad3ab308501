/*
 * Keeps a static id-to-index table, filled once when the class loads, beside four final fields set
 * by the constructor; the toolbar is held as a HeaderBinding object, not as a view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalnolin.docxviewer.documenteditor.R;

import header.HeaderBinding;

/**
 * Binding of the PDF maker layout (activity_merge): the binder mapper builds it from the views it
 * maps, by the indices of viewsWithIds.
 */
public class ActivityMergeBinding extends ViewDataBinding {
    /**
     * One table shared by all instances; its indices start at 2, and SparseIntArray returns 0 for
     * an id that was not put in it.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rating_layout, 2);
        viewsWithIds.put(R.id.header_layout, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.save_button, 5);
        viewsWithIds.put(R.id.title_text, 6);
        viewsWithIds.put(R.id.loading_view, 7);
    }

    public final HeaderBinding toolbarLayout;
    public final ImageView saveButton;
    public final ProgressBar loadingView;
    public final TextView titleText;
    public long dirtyFlags;

    public ActivityMergeBinding(View root, HeaderBinding toolbarLayout, ImageView saveButton, ProgressBar loadingView, TextView titleText) {
        // Passes no binding component and 0 local field ids, so the base class observes no fields.
        super(null, root, 0);
        this.toolbarLayout = toolbarLayout;
        this.saveButton = saveButton;
        this.loadingView = loadingView;
        this.titleText = titleText;
    }
}
