/*
 * Keeps the all-documents screen's views as final references, each set once by the constructor
 * from the argument of the same name; nothing here looks views up or checks for null.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wrapper.TaggedDelegate;

/**
 * Binding of the all-documents screen: its header (title, back, search, filter), the search bar,
 * the list with its progress and empty state (and the empty state's action).
 */
public final class AllDocumentsBinding {
    public final LinearLayout root;
    /**
     * A TaggedDelegate rather than a View; emptyAction below is kept as a separate TextView.
     */
    public final TaggedDelegate emptyState;
    public final EditText searchInput;
    public final ImageView backButton;
    public final ImageView searchButton;
    public final ImageView filterButton;
    public final LinearLayout headerLayout;
    public final LinearLayout searchLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyAction;
    public final TextView titleText;

    /**
     * Arguments are stored in the order given; backButton, searchButton and filterButton share a
     * type, as do the two layouts and the two TextViews, so swapping any of them compiles but
     * binds the wrong view.
     */
    public AllDocumentsBinding(LinearLayout root, TaggedDelegate emptyState, EditText searchInput, ImageView backButton,
            ImageView searchButton, ImageView filterButton, LinearLayout headerLayout, LinearLayout searchLayout,
            ProgressBar progressBar, RecyclerView recyclerView, TextView emptyAction, TextView titleText) {
        this.root = root;
        this.emptyState = emptyState;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.headerLayout = headerLayout;
        this.searchLayout = searchLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyAction = emptyAction;
        this.titleText = titleText;
    }
}
