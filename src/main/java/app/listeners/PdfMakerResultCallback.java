/*
 * Receives activity results for ActivityPDFMaker: mode 0 handles a result that names a file to
 * load, and any other mode handles an edited image for the current page. Both first finish the
 * activity when AppSettings.finishOnResult is set. Both act only on RESULT_OK with a data Intent.
 * The edited-image path keeps the page path in step in three places: the in-memory document list,
 * the adapter row and the stored folder record.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.UpdateFolder;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import databinding.ActivityMergeBinding;
import app.norralix.FolderViewModel;
import app.recent.AppSettings;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

public final class PdfMakerResultCallback implements ActivityResultCallback {
    public final int mode;
    public final ActivityPDFMaker pdfMaker;

    public PdfMakerResultCallback(ActivityPDFMaker activityPDFMaker, int i10) {
        this.mode = i10;
        this.pdfMaker = activityPDFMaker;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.mode) {
            case 0:
                pdfMakerresults((ActivityResult) result);
                return;
            default:
                takephotoRes((ActivityResult) result);
        }
    }

    private void takephotoRes(ActivityResult result) {
        // finish only schedules the activity to close, so the rest of the method still runs and
        // updates the finishing activity's state.
        if (AppSettings.finishOnResult) {
            pdfMaker.finish();
        }
        // -1 is Activity.RESULT_OK; a cancelled or failed result changes nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                ArrayList documents = pdfMaker.documents;
                if (documents != null && !documents.isEmpty()) {
                    // lastPosition must be a valid index into documents, and into the folder's
                    // item paths further down, or get and set throw IndexOutOfBoundsException.
                    String filePath = data.getStringExtra("image_edited");
                    ((PDFDocument) pdfMaker.documents.get(pdfMaker.lastPosition)).setFile(new File(filePath));
                    ((PDFDocument) pdfMaker.documents.get(pdfMaker.lastPosition)).setFileUri(Uri.fromFile(new File(filePath)));
                    ((PDFDocument) pdfMaker.documents.get(pdfMaker.lastPosition)).setPdfPage(null);
                    // Notified only after file, URI and page are all replaced, so the row rebinds
                    // to the complete new state.
                    pdfMaker.adapter.notifyItemChanged(pdfMaker.lastPosition);
                    if (pdfMaker.folder != null) {
                        // The stored folder is looked up by its creation date; if none is found,
                        // the in-memory change is not written to a folder record.
                        FileFolder folder = ((FolderViewModel) pdfMaker.model).findByDate(pdfMaker.folder.getDateCreate());
                        if (folder != null) {
                            folder.getItemPaths().set(pdfMaker.lastPosition, filePath);
                            ((FolderViewModel) pdfMaker.model).updateFolder(folder);
                            // Posted only after the folder update, so subscribers handling
                            // UpdateFolder come after the new path has been written.
                            EventBus.getDefault().post(new UpdateFolder());
                        }
                    }
                }
            }
        }
    }

    private void pdfMakerresults(ActivityResult result) {
        if (AppSettings.finishOnResult) {
            pdfMaker.finish();
        }
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                // The WebFileName extra must be present; if it is missing, this gets null and the
                // File constructor throws NullPointerException.
                File file = new File(data.getStringExtra("WebFileName"));
                ((ActivityMergeBinding) pdfMaker.binding).loadingView.setVisibility(View.VISIBLE);
                ArrayList<String> paths = new ArrayList<>();
                // loadFolders takes a list, here holding just the one absolute path.
                paths.add(file.getAbsolutePath());
                ((FolderViewModel) pdfMaker.model).loadFolders(paths);
            }
        }
    }
}
