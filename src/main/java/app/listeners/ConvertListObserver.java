/*
 * Reacts to LiveData list updates for several screens, with the constructor's mode choosing which
 * activity the owner is and how the list is handled. Modes 1 and 2, and any value other than 0 to
 * 2, hand the list to a TaskRunnable posted on that screen's RecyclerView, tagged 24, 25 and 26
 * respectively. Mode 0 filters conversion records to the owner's current conversion type. It then
 * sends the result to the UI thread through two ConvertListUpdater runs: one swaps the adapter
 * data, and the other sets the content view's visibility.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFPicker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;

import databinding.ActivityPdfPickerBinding;
import convert.task.ConvertType;
import dispatch.TaskRunnable;
import base.HostActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConvertListObserver implements Observer {
    /**
     * Each mode casts owner to a specific activity, so pairing a mode with the wrong activity
     * throws ClassCastException on the first update.
     */
    public final int mode;
    public final HostActivity owner;

    public ConvertListObserver(HostActivity activity, int i10) {
        this.mode = i10;
        this.owner = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                anyspecs(obj);
                break;
            case 1:
                pdfsetting(obj);
                break;
            case 2:
                fileList(obj);
                break;
            default:
                pdfPickerList(obj);
        }
    }

    private void pdfPickerList(Object obj) {
        // Posting to the RecyclerView runs the TaskRunnable on the UI thread, whatever thread
        // delivered the update.
        List list = (List) obj;
        ((ActivitySinglePDFPicker) this.owner).binding.recyclerView.post(new TaskRunnable(26, this, list));
    }

    private void fileList(Object obj) {
        List list = (List) obj;
        ((ActivityPdfPickerBinding) ((ActivityPDFPicker) this.owner).binding).recyclerView.post(new TaskRunnable(25, this, list));
    }

    private void pdfsetting(Object obj) {
        List list = (List) obj;
        ((ActivityPdfPickerBinding) ((ActivityLockUnlockPDF) this.owner).binding).recyclerView.post(new TaskRunnable(24, this, list));
    }

    private void anyspecs(Object obj) {
        int ii;
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        // A null or empty list skips both the filtering and the adapter update; only the
        // visibility update below runs, and it gets an empty list.
        if (list != null && !list.isEmpty()) {
            for (ii = 0; ii < list.size(); ii++) {
                // convertType 1 keeps DOC_TO_PDF records, 2 keeps XLS_TO_PDF, and any other value
                // keeps PPT_TO_PDF; for example, records [DOC, PPT, DOC] with type 1 leave two
                // records.
                int i = ((ActivityConvertToPDF) this.owner).convertType;
                if (i == 1) {
                    if (((ConvertSpec) list.get(ii)).getConvertType() == ConvertType.DOC_TO_PDF) {
                        arrayList.add((ConvertSpec) list.get(ii));
                    }
                } else if (i == 2) {
                    if (((ConvertSpec) list.get(ii)).getConvertType() == ConvertType.XLS_TO_PDF) {
                        arrayList.add((ConvertSpec) list.get(ii));
                    }
                } else if (((ConvertSpec) list.get(ii)).getConvertType() == ConvertType.PPT_TO_PDF) {
                    arrayList.add((ConvertSpec) list.get(ii));
                }
            }
            ((ActivityConvertToPDF) this.owner).runOnUiThread(new ConvertListUpdater(this, arrayList, 0));
        }

        ((ActivityConvertToPDF) this.owner).runOnUiThread(new ConvertListUpdater(this, arrayList, 1));
    }
}
