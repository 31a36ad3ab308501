/*
 * Keeps a static id-to-index table, filled once when the class loads with eleven ids at indices 1
 * to 11, beside eleven final view fields set from the constructor's arguments. The constructor
 * never reads the table, so its indices matter only to code that builds the binding from them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.R;

/**
 * Binding of the PDF picker layout (activity_pdf_picker): the binder mapper builds it from the
 * views it maps, by the indices of viewsWithIds.
 */
public class ActivityPdfPickerBinding extends ViewDataBinding {
    /**
     * Index 0 is left free, so the 0 that SparseIntArray returns for an unmapped id never matches
     * a mapped view.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.back_button, 1);
        viewsWithIds.put(R.id.multi_select_bar, 2);
        viewsWithIds.put(R.id.search_button, 3);
        viewsWithIds.put(R.id.done_button, 4);
        viewsWithIds.put(R.id.toggle_button, 5);
        viewsWithIds.put(R.id.check_box, 6);
        viewsWithIds.put(R.id.search_input, 7);
        viewsWithIds.put(R.id.recycler_view, 8);
        viewsWithIds.put(R.id.progress_bar, 9);
        viewsWithIds.put(R.id.empty_view, 10);
        viewsWithIds.put(R.id.selected_count_text, 11);
    }

    public final ProgressBar progressBar;
    public final EditText searchInput;
    public final ImageView backButton;
    public final ImageView searchButton;
    public final CheckBox checkBox;
    public final LinearLayout multiSelectBar;
    public final LinearLayout emptyView;
    public final LinearLayout toggleButton;
    public final RecyclerView recyclerView;
    public final TextView selectedCountText;
    public final TextView doneButton;
    /**
     * Starts at 0; nothing in this class sets or reads it.
     */
    public long dirtyFlags;

    /**
     * Arguments of one type, such as the three LinearLayouts or the two TextViews, can be swapped
     * without a compile error, so each must match its position here.
     */
    public ActivityPdfPickerBinding(View root, ProgressBar progressBar, EditText searchInput, ImageView backButton,
            ImageView searchButton, CheckBox checkBox, LinearLayout multiSelectBar, LinearLayout emptyView,
            LinearLayout toggleButton, RecyclerView recyclerView, TextView selectedCountText, TextView doneButton) {
        // Null component and 0 observed fields, as in the merge binding.
        super(null, root, 0);
        this.progressBar = progressBar;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.checkBox = checkBox;
        this.multiSelectBar = multiSelectBar;
        this.emptyView = emptyView;
        this.toggleButton = toggleButton;
        this.recyclerView = recyclerView;
        this.selectedCountText = selectedCountText;
        this.doneButton = doneButton;
    }
}
