/*
 * Handles the result of an activity launched from ActivityPDFMaker. If the global
 * AppSettings.restartRequired flag is already set, it finishes the maker. On a success result it
 * sets that flag and opens the image filter screen through the maker's folderLauncher, passing the
 * current folder from the maker's view model.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.norralix.FolderViewModel;
import app.recent.AppSettings;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;

public final class ImageFilterResultCallback implements ActivityResultCallback {
    public final ActivityPDFMaker activity;

    public ImageFilterResultCallback(ActivityPDFMaker activityPDFMaker) {
        this.activity = activityPDFMaker;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // finish() does not end this method, so the success branch below still runs after it.
        if (AppSettings.restartRequired) {
            this.activity.finish();
        }
        // Only result code -1 continues; any other code leaves the flag and the screens as they
        // are.
        if (activityResult.getResultCode() == -1) {
            AppSettings.restartRequired = true;
            ActivityResultLauncher launcher = this.activity.folderLauncher;
            FileFolder folder = ((FolderViewModel) this.activity.model).getFolder();
            int i = ActivityImageFilter.DEFAULT_VALUE;
            Intent intent = new Intent(this.activity, (Class<?>) ActivityImageFilter.class);
            // The folder travels as an intent extra under KEY_FILE_FOLDER, so FileFolder must be a
            // type an intent can carry.
            intent.putExtra("KEY_FILE_FOLDER", folder);
            launcher.launch(intent);
        }
    }
}
