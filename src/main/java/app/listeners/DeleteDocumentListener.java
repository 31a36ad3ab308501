/*
 * Deletes the owner activity's current document when clicked, after first dismissing the menu
 * sheet. After a successful delete the path is removed from the recent and favorite lists, the
 * media scanner is asked to rescan it, refresh flags on MyApplication are raised and the activity
 * finishes.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.media.MediaScannerConnection;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;

public final class DeleteDocumentListener implements View.OnClickListener {
    public final ReadAllDocMenuListener owner;
    public final BottomSheetDialog dialog;

    public DeleteDocumentListener(ReadAllDocMenuListener owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReadAllDocMenuListener readAllDocs = owner;
        BottomSheetDialog dlg = dialog;

        if (dlg != null && dlg.isShowing() && !readAllDocs.activity.isFinishing()) {
            dlg.dismiss();
        }

        // If the file no longer exists, nothing happens beyond the dismissal.
        final File documentFile = new File(readAllDocs.activity.document.getPath());
        if (documentFile.exists()) {
            File fileToDelete = new File(readAllDocs.activity.document.getPath());
            // If deletion fails, the lists and flags are left untouched and the activity stays
            // open.
            if (!fileToDelete.delete()) {
                return;
            }

            AppUtils.removeRecentDocument(readAllDocs.activity, readAllDocs.activity.document);
            String favoritePath = AppUtils.getFavorite(readAllDocs.activity, readAllDocs.activity.document.getPath());
            // removeFavorite runs only when the path returned by getFavorite equals the document
            // path.
            if (favoritePath.equals(readAllDocs.activity.document.getPath())) {
                AppUtils.removeFavorite(readAllDocs.activity, readAllDocs.activity.document.getPath());
            }

            String[] paths = new String[]{readAllDocs.activity.document.getPath()};
            // Rescans the deleted path so the media store learns the file is gone; the scan
            // callback is a ScanCompletedListener with action 1.
            MediaScannerConnection.scanFile(readAllDocs.activity, paths, (String[])null, new ScanCompletedListener(1));
            // These static flags are raised before finish, so they are already set when control
            // leaves this activity.
            MyApplication.flagS = true;
            MyApplication.refreshRecentList = true;
            MyApplication.refreshFileList = true;
            readAllDocs.activity.finish();
        }
    }
}
