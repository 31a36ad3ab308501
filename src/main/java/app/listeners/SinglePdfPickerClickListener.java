/*
 * Handles clicks for ActivitySinglePDFPicker. Type 0 runs back handling. Any other type returns
 * the selected files' URIs to the caller as a string array extra under file_picker with result
 * code -1, then closes the picker.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

import java.util.ArrayList;

public final class SinglePdfPickerClickListener implements View.OnClickListener {
    public final int type;
    public final ActivitySinglePDFPicker picker;

    public SinglePdfPickerClickListener(ActivitySinglePDFPicker activitySinglePDFPicker, int i) {
        this.type = i;
        this.picker = activitySinglePDFPicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = ActivitySinglePDFPicker.DEFAULT_FLAG;
                this.picker.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ArrayList arrayList = this.picker.adapter.selectedFiles;
                // With a null or empty selection, the tap does nothing and the picker stays open.
                if (arrayList != null && !arrayList.isEmpty()) {
                    // The array follows the order of the adapter's selection list; two selected
                    // files give a two-element array in that order.
                    String[] strArr = new String[arrayList.size()];
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        strArr[i2] = ((ModelFilesHolder) arrayList.get(i2)).getFileUri();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("file_picker", strArr);
                    // The result is set before finish() so the caller receives it when the picker
                    // closes.
                    this.picker.setResult(-1, intent);
                    this.picker.finish();
                }
                return;
        }
    }
}
