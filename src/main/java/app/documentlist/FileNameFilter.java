/*
 * Filters the rows of FileListAdapter by a case-insensitive substring of each file name.
 * performFiltering reads originalItems and builds a new list on Filter's worker thread.
 * publishResults then assigns the outcome to the adapter's items and refreshes the whole list.
 * Both values of kind run the same steps, and both cast the adapter to FileListAdapter, so any
 * other adapter throws ClassCastException. originalItems is read here but never changed.
 */
package app.documentlist;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class FileNameFilter extends Filter {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public FileNameFilter(RecyclerView.Adapter adapter, int i) {
        this.kind = i;
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        switch (this.kind) {
            case 0:
                // The query is lower-cased and trimmed, so "  Report " becomes "report" and
                // matches a file named "Q1_REPORT.pdf" through its lower-cased name
                // "q1_report.pdf".
                String lowerCase = charSequence.toString().toLowerCase().trim();
                FileListAdapter fileListAdapter = (FileListAdapter) this.adapter;
                FilterResults filterResults = new FilterResults();
                // An empty or all-space query returns the originalItems list itself rather than a
                // copy, which restores the full list.
                if (lowerCase.isEmpty()) {
                    filterResults.values = fileListAdapter.originalItems;
                } else {
                    ArrayList arrayList = new ArrayList();
                    // Matches keep their order from originalItems, and duplicate entries stay
                    // duplicated.
                    for (ModelFilesHolder next : (List<ModelFilesHolder>) fileListAdapter.originalItems) {
                        if (next.getFileName().toLowerCase().contains(lowerCase)) {
                            arrayList.add(next);
                        }
                    }
                    // items is replaced only in publishResults, on the UI thread.
                    filterResults.values = arrayList;
                }
                return filterResults;
            default:
                // Same steps as kind 0: lower-case and trim, return the full list on an empty
                // query, otherwise collect the name matches.
                String lowerCase2 = charSequence.toString().toLowerCase().trim();
                FileListAdapter fileListAdapter2 = (FileListAdapter) this.adapter;
                FilterResults filterResults2 = new FilterResults();
                if (lowerCase2.isEmpty()) {
                    filterResults2.values = fileListAdapter2.originalItems;
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    for (ModelFilesHolder next2 : (List<ModelFilesHolder>) fileListAdapter2.originalItems) {
                        if (next2.getFileName().toLowerCase().contains(lowerCase2)) {
                            arrayList2.add(next2);
                        }
                    }
                    filterResults2.values = arrayList2;
                }
                return filterResults2;
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) filterResults.values;
                FileListAdapter fileListAdapter = (FileListAdapter) this.adapter;
                // A null or empty result is assigned as it is; only a non-empty list goes through
                // AppUtils.padListWithNulls before it becomes items.
                if (arrayList == null || arrayList.isEmpty()) {
                    fileListAdapter.items = (ArrayList) filterResults.values;
                } else {
                    fileListAdapter.items = AppUtils.padListWithNulls((ArrayList) filterResults.values);
                }
                // notifyDataSetChanged redraws every row, because the new list may differ from the
                // old one at any position.
                fileListAdapter.notifyDataSetChanged();
                return;
            default:
                ArrayList arrayList2 = (ArrayList) filterResults.values;
                FileListAdapter fileListAdapter2 = (FileListAdapter) this.adapter;
                if (arrayList2 == null || arrayList2.isEmpty()) {
                    fileListAdapter2.items = (ArrayList) filterResults.values;
                } else {
                    fileListAdapter2.items = AppUtils.padListWithNulls((ArrayList) filterResults.values);
                }
                fileListAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
