/*
 * Handles two ActivityPDFMaker results, chosen by action, and both start by finishing the maker
 * when the shared AppSettings.finishAfterCrop flag is set. Action 0 then finishes with an update
 * on success. Any other action stores the returned page size and opens the crop screen at page 0.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;

import app.norralix.FolderViewModel;
import app.recent.AppSettings;

public final class PdfMakerCropResultCallback implements ActivityResultCallback {
    /**
     * 0 selects the finish-with-update branch; every other value selects the page-size branch.
     */
    public final int action;
    public final ActivityPDFMaker maker;

    public PdfMakerCropResultCallback(ActivityPDFMaker maker, int action) {
        this.action = action;
        this.maker = maker;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.action) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                ActivityPDFMaker activityPDFMaker = this.maker;
                if (AppSettings.finishAfterCrop) {
                    activityPDFMaker.finish();
                }
                // -1 is Activity.RESULT_OK; a cancelled result does nothing beyond the optional
                // finish above.
                if (result.getResultCode() == -1) {
                    activityPDFMaker.finishWithUpdate();
                    return;
                }
                return;
            default:
                ActivityResult r2 = (ActivityResult) obj;
                ActivityPDFMaker activityPDFMaker5 = this.maker;
                if (AppSettings.finishAfterCrop) {
                    activityPDFMaker5.finish();
                }
                if (r2.getResultCode() == -1) {
                    Intent intent = r2.getData();
                    // A null result intent leaves the folder's page size unchanged, but the crop
                    // screen is still launched.
                    if (intent != null) {
                        ((FolderViewModel) activityPDFMaker5.model).getFolder().setPageSize(intent.getStringExtra("pdf_page_size"));
                    }
                    // The flag is raised before the crop screen opens, so any callback that checks
                    // it afterwards finishes the maker.
                    AppSettings.finishAfterCrop = true;
                    activityPDFMaker5.mergeLauncher.launch(new Intent(activityPDFMaker5, ActivityCropImage.class).putExtra("position", 0));
                    return;
                }
                return;
        }
    }
}
