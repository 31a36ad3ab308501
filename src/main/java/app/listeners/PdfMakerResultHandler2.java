/*
 * Handles two ActivityPDFMaker results, chosen by action, and both begin by finishing the maker if
 * the shared AppSettings.finishAfterCrop flag is set. Action 0 loads picked file paths into the
 * folder view model and marks the maker as holding several files. Any other action asks for a page
 * size if none is set yet, and otherwise opens the crop screen at page 0.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectPageSize;

import app.norralix.FolderViewModel;
import app.recent.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;

public final class PdfMakerResultHandler2 implements ActivityResultCallback {
    public final int action;
    public final ActivityPDFMaker maker;

    public PdfMakerResultHandler2(ActivityPDFMaker maker, int action) {
        this.action = action;
        this.maker = maker;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.action;
        ActivityPDFMaker activityPDFMaker = this.maker;
        switch (i) {
            case 0:
                ActivityResult r0 = (ActivityResult) obj;
                if (AppSettings.finishAfterCrop) {
                    activityPDFMaker.finish();
                }
                if (r0.getResultCode() == -1) {
                    Intent intent = r0.getData();
                    if (intent != null) {
                        // Paths come from the file_picker string-array extra. If it is absent,
                        // Arrays.asList gets null and throws, the catch prints it, and singleFile
                        // keeps its value.
                        try {
                            ((FolderViewModel) activityPDFMaker.model).loadFolders(new ArrayList(Arrays.asList(intent.getStringArrayExtra("file_picker"))));
                            // Cleared only after loadFolders returns without throwing.
                            activityPDFMaker.singleFile = false;
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                ActivityResult r02 = (ActivityResult) obj;
                if (AppSettings.finishAfterCrop) {
                    activityPDFMaker.finish();
                }
                // Needs both an OK result code (-1) and a non-null data intent; anything else
                // returns after the optional finish.
                if (r02.getResultCode() == -1 && r02.getData() != null) {
                    ArrayList arrayList = ActivityPDFMaker.allFiles;
                    // A null page size means none has been chosen yet, so the page-size screen is
                    // launched through fileLauncher instead of cropping.
                    if (((FolderViewModel) activityPDFMaker.model).getFolder().getPageSize() == null) {
                        // Raised before the page-size screen opens, so any callback that checks it
                        // afterwards finishes the maker.
                        AppSettings.finishAfterCrop = true;
                        int i2 = ActivitySelectPageSize.NONE;
                        Intent intent2 = new Intent(activityPDFMaker, ActivitySelectPageSize.class);
                        activityPDFMaker.fileLauncher.launch(intent2);
                        return;
                    }
                    activityPDFMaker.mergeLauncher.launch(new Intent(activityPDFMaker, ActivityCropImage.class).putExtra("position", 0));
                    return;
                }
                return;
        }
    }
}
