/*
 * Changes the picker adapter's selection as a Runnable, so callers can post it to the
 * RecyclerView. Modes 0 and 1 both clear the selection, and any other mode selects every non-null
 * item.
 */
package app.listeners;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFPicker;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

import app.documentlist.FileListAdapter;

public final class PdfPickerRefreshTask implements Runnable {
    public final int mode;
    public final ActivityPDFPicker picker;

    public PdfPickerRefreshTask(ActivityPDFPicker activityPDFPicker, int i10) {
        this.mode = i10;
        this.picker = activityPDFPicker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.picker.adapter.clearSelection();
                return;
            case 1:
                notifyitemchanged();
                return;
            default:
                nullhold();
        }
    }

    private void nullhold() {
        FileListAdapter adapter = this.picker.adapter;
        // Cleared first, so a second select-all does not add the same items twice.
        adapter.selectedFiles.clear();
        for (int i = 0; i < adapter.items.size(); i++) {
            // Null entries are skipped, so the selected count can be lower than items.size().
            if (adapter.items.get(i) != null) {
                ((ModelFilesHolder) adapter.items.get(i)).setSelected(true);
                adapter.selectedFiles.add((ModelFilesHolder) adapter.items.get(i));
            }
        }
        // One full refresh after the loop instead of a notify per item.
        adapter.notifyDataSetChanged();
    }

    private void notifyitemchanged() {
        this.picker.adapter.clearSelection();
    }
}
