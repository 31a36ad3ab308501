/*
 * Handles clicks in the multi-select PDF picker, with mode choosing the button. Mode 0 returns the
 * selected files' URIs to the caller, mode 1 goes back, and mode 2 clears the selection. Any other
 * mode toggles between selecting all files and none. Selection changes in the adapter are posted
 * to the RecyclerView as PdfPickerRefreshTask runs, while the checkbox and button tint change at
 * once.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFPicker;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

import databinding.ActivityPdfPickerBinding;
import app.recent.AppSettings;

public final class PdfPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPDFPicker picker;

    public PdfPickerClickListener(ActivityPDFPicker activityPDFPicker, int i10) {
        this.mode = i10;
        this.picker = activityPDFPicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                scanfile();
                break;
            case 1:
                CallBackhold();
                break;
            case 2:
                selectmode();
                break;
            default:
                manageFileSelection();
        }
    }

    private void scanfile() {
        // With no selection, the click does nothing and the picker stays open.
        if (picker.adapter.selectedFiles == null || picker.adapter.selectedFiles.isEmpty()) {
            return;
        }
        // Cleared so that a PdfMakerResultCallback run after this does not finish
        // ActivityPDFMaker, since that callback checks this flag first.
        AppSettings.finishOnResult = false;
        String[] strArr = new String[picker.adapter.selectedFiles.size()];
        for (int i = 0; i < picker.adapter.selectedFiles.size(); i++) {
            // The array keeps the selection order, one URI string per selected file.
            strArr[i] = ((ModelFilesHolder) picker.adapter.selectedFiles.get(i)).getFileUri();
        }
        Intent intent = new Intent();
        intent.putExtra("file_picker", strArr);
        // -1 is RESULT_OK; the URIs travel under the file_picker key.
        picker.setResult(-1, intent);
        picker.finish();
    }

    private void CallBackhold() {
        int i10 = ActivityPDFPicker.DEFAULT_FLAG;
        picker.getOnBackPressedDispatcher().onBackPressed();
    }

    private void selectmode() {
        // 8 is View.GONE; the empty view is hidden at once, while clearing the selection is posted
        // to run on the UI thread.
        int i11 = ActivityPDFPicker.DEFAULT_FLAG;
        ((ActivityPdfPickerBinding) picker.binding).emptyView.setVisibility(8);
        ((ActivityPdfPickerBinding) picker.binding).recyclerView.post(new PdfPickerRefreshTask(picker, 0));
        ((ActivityPdfPickerBinding) picker.binding).toggleButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E3E3E3")));
    }

    private void manageFileSelection() {
        // isLoading serves as the select-all state: true means the previous toggle selected every
        // file; for example, the first tap with isLoading false selects all and checks the box,
        // and the next tap clears them.
        boolean isLoadingfiles = picker.isLoading;
        if (isLoadingfiles) {
            ((ActivityPdfPickerBinding) picker.binding).emptyView.setVisibility(8);
            ((ActivityPdfPickerBinding) picker.binding).recyclerView.post(new PdfPickerRefreshTask(picker, 1));
            ((ActivityPdfPickerBinding) picker.binding).checkBox.setChecked(false);
            ((ActivityPdfPickerBinding) picker.binding).toggleButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E3E3E3")));
        } else {
            ((ActivityPdfPickerBinding) picker.binding).recyclerView.post(new PdfPickerRefreshTask(picker, 2));
            ((ActivityPdfPickerBinding) picker.binding).checkBox.setChecked(true);
            ((ActivityPdfPickerBinding) picker.binding).toggleButton.setBackgroundTintList(ColorStateList.valueOf(picker.getColor(2131100510)));
        }
        // Flipped after the branch, so the next tap takes the other path.
        picker.isLoading = !picker.isLoading;
    }
}
