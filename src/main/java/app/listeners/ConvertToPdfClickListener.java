/*
 * Handles the two buttons of the convert-to-PDF screen: mode 0 goes back, and any other mode opens
 * ActivitySelectDocument for the activity's current document kind.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectDocument;

import convert.task.ConvertType;

public final class ConvertToPdfClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityConvertToPDF convertActivity;

    public ConvertToPdfClickListener(ActivityConvertToPDF activityConvertToPDF, int ii) {
        this.mode = ii;
        this.convertActivity = activityConvertToPDF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int BACK_CODE = ActivityConvertToPDF.DEFAULT_TYPE;
                this.convertActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                conversionActivity();
        }
    }

    private void conversionActivity() {
        int BACK_CODE = ActivityConvertToPDF.DEFAULT_TYPE;
        Intent intent = new Intent(this.convertActivity, ActivitySelectDocument.class);
        ActivityConvertToPDF input = this.convertActivity;
        // convertType 1 maps to Word and DOC_TO_PDF, 2 to Excel and XLS_TO_PDF, and any other
        // value to PPT and PPT_TO_PDF, the same mapping ConvertListObserver uses to filter
        // records.
        if (input.convertType == 1) {
            // The type is stored on the activity first and then read back into the convertType
            // extra, so the extra and the activity's field match.
            input.viewModel = ConvertType.DOC_TO_PDF;
            intent.putExtra("whichData", "Word");
            intent.putExtra("convertType", this.convertActivity.viewModel);
        } else if (input.convertType == 2) {
            input.viewModel = ConvertType.XLS_TO_PDF;
            intent.putExtra("whichData", "Excel");
            intent.putExtra("convertType", this.convertActivity.viewModel);
        } else {
            input.viewModel = ConvertType.PPT_TO_PDF;
            intent.putExtra("whichData", "PPT");
            intent.putExtra("convertType", this.convertActivity.viewModel);
        }
        // Started without a result callback; both extras are set on every branch before this call.
        this.convertActivity.startActivity(intent);
    }
}
