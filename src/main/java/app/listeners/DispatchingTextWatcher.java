/*
 * Routes text changes from one watcher class to many screens: the type fixed at construction picks
 * the branch, and target is cast to that screen's class, so a mismatched pair throws
 * ClassCastException. beforeTextChanged never acts. onTextChanged serves types 1, 4, 6 and 7, and
 * treats any type outside 0 to 8 as a color string for ColorPickerView. afterTextChanged serves
 * types 0, 2, 3, 5 and 8.
 */
package app.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.colorpicker.ColorPickerView;
import app.documentlist.FileNameFilter;
import app.recent.FileListFragment;
import app.wrapper.TaggedDelegate;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAiWriting;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAllDocuments;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateWatermark;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMySearch;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFPicker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReportBug;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySearch;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

import java.util.ArrayList;

public final class DispatchingTextWatcher implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback target;

    public DispatchingTextWatcher(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (type) {
            case 0: return;
            case 1: return;
            case 2: return;
            case 3: return;
            case 4: return;
            case 5: return;
            case 6: return;
            case 7: return;
            case 8: return;
        }
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0:
                return;
            // Passes the whole current text to the activity's own filter on every keystroke.
            case 1:
                if (s != null) {
                    ((ActivityAllDocuments) target).filterDocuments(s.toString());
                }
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                // When s is null this case falls through to case 5 and returns.
                if (s != null) {
                    String query = s.toString();
                    ActivityMySearch host = (ActivityMySearch) target;
                    host.query = query;
                    try {
                        // The current pager item indexes the adapter's fragment list. An
                        // out-of-range index or a fragment that is not a FileListFragment
                        // throws; the catch prints it and leaves the stored query in place.
                        FileListFragment pageFragment = (FileListFragment) host.pagerAdapter.fragments.get(((ViewPager2) host.binding.viewPager).getCurrentItem());
                        pageFragment.applyQuery(host.query);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 5:
                return;
            case 6:
                if (s != null) {
                    ActivityReportBug bugHost = (ActivityReportBug) target;
                    // Shows the length against 1000; for example, 37 characters display "37/1000".
                    bugHost.binding.charCount.setText(s.length() + "/1000");
                }
                return;
            case 7:
                ActivitySearch searchActivity = (ActivitySearch) target;
                // Runs only once the adapter exists. Matching is a case-insensitive substring test
                // on each document name, so an empty query matches every document and the full
                // list shows.
                if (searchActivity.adapter != null && s != null) {
                    String query = s.toString();
                    ArrayList<ModelDocument> filteredList = new ArrayList<>();
                    for (ModelDocument download : (ArrayList<ModelDocument>) searchActivity.documents) {
                        if (download.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(download);
                        }
                    }
                    // No match hides the list and shows the empty state without calling setItems,
                    // so the adapter keeps its previous items behind the hidden list.
                    if (!filteredList.isEmpty()) {
                        searchActivity.adapter.setItems(filteredList);
                        ((RecyclerView) searchActivity.binding.list).setVisibility(View.VISIBLE);
                        TaggedDelegate emptyState = (TaggedDelegate) searchActivity.binding.emptyState;
                        ((LinearLayout) emptyState.target).setVisibility(View.GONE);
                    } else {
                        ((RecyclerView) searchActivity.binding.list).setVisibility(View.GONE);
                        TaggedDelegate emptyState = (TaggedDelegate) searchActivity.binding.emptyState;
                        ((LinearLayout) emptyState.target).setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 8:
                return;
        }
        // Any other type is a hex color input for the color picker
        try {
            // Color.parseColor takes forms like "#FF0000" or "#80FF0000". A partial entry such as
            // "#FF" throws IllegalArgumentException, which is printed and leaves the picker
            // unchanged; a null s ends the same way.
            int color = Color.parseColor(s.toString());
            ColorPickerView listener = (ColorPickerView) target;
            listener.setColor(color, false);
            listener.refreshViews();
            listener.invalidate();
        } catch (Exception e) {
                e.printStackTrace();
        }
    }

    @Override public void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                if (s != null) {
                    // Trimming makes whitespace-only input count as empty: "   " dims the send
                    // button to 0.5 alpha and disables it.
                    boolean hasText = !s.toString().trim().isEmpty();
                    ActivityAiWriting host = (ActivityAiWriting) target;
                    if (hasText) {
                        ((ImageView)host.binding.sendButton).setAlpha(1f);
                        ((ImageView)host.binding.sendButton).setEnabled(true);
                    } else {
                        ((ImageView)host.binding.sendButton).setAlpha(0.5f);
                        ((ImageView)host.binding.sendButton).setEnabled(false);
                    }
                }
                return;
            case 1:
                return;
            case 2:
                if (s != null) {
                    // The trimmed text is rendered by createTextBitmap on each edit, including an
                    // empty string once all text is cleared.
                    String text = s.toString().trim();
                    ((ActivityCreateWatermark) target).createTextBitmap(text);
                }
                return;
            case 3:
                // The Editable goes to the adapter's FileNameFilter as is; when the adapter has no
                // filter yet, nothing runs.
                Filter filter = (FileNameFilter) ((ActivityLockUnlockPDF) target).adapter.filter;
                if (filter != null) {
                    filter.filter(s);
                }
                return;
            // default shares case 4's return, so unknown types do nothing after text changes.
            default:
            case 4:
                return;
            case 5:
                // After filtering, this case falls through into case 6's return.
                if (s != null) {
                    ActivityPDFPicker picker = (ActivityPDFPicker) target;
                    Filter pickerFilter = (FileNameFilter) picker.adapter.filter;
                    if (pickerFilter != null) {
                        pickerFilter.filter(s);
                    }
                }
            case 6:
                return;
            case 7:
                return;
            case 8:
                // Same filtering as case 3, against the single-file picker's adapter.
                ActivitySinglePDFPicker host = (ActivitySinglePDFPicker) target;
                Filter filterSingle = (FileNameFilter) host.adapter.filter;
                if (filterSingle != null) {
                    filterSingle.filter(s);
                }
                return;
        }
    }
}
