/*
 * Handles the delete action from the PDF viewer's bottom sheet: it dismisses the sheet, deletes
 * the open document's file, and then removes the records the app keeps of it. Cleanup runs only
 * after a successful delete, in this order: the conversion record if the viewer was started with
 * one, the recent entry, the matching favorite, a media rescan and the global refresh flags, and
 * finally the viewer closes.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.media.MediaScannerConnection;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;


public final class PdfDeleteClickListener implements View.OnClickListener {
    public final ActivityPdfViewer viewer;
    public final BottomSheetDialog dialog;

    public PdfDeleteClickListener(ActivityPdfViewer viewer, BottomSheetDialog dialog) {
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing() && !viewer.isFinishing()) {
            dialog.dismiss();
        }
        // If the file is already missing or delete() returns false, nothing else happens and the
        // viewer stays open.
        if (new File(viewer.document.getPath()).exists()) {
            if (!new File(viewer.document.getPath()).delete()) {
                return;
            }
            if (viewer.getIntent().hasExtra("convert_model")) {
                ConvertSpec convertSpec = (ConvertSpec) viewer.getIntent().getSerializableExtra("convert_model");
                ConvertDatabase.getInstance(viewer).convertSpecDao().delete(convertSpec);
            }
            AppUtils.removeRecentDocument(viewer, viewer.document);
            // The stored favorite is compared with this path, so it is removed only when it
            // matches this document.
            if (AppUtils.getFavorite(viewer, viewer.document.getPath()).equals(viewer.document.getPath())) {
                AppUtils.removeFavorite(viewer, viewer.document.getPath());
            }
            // Rescanning the now-missing path lets the media store update its entry for it.
            MediaScannerConnection.scanFile(viewer, new String[]{viewer.document.getPath()}, null, new ScanCompletedListener(1));
            MyApplication.refreshRecentList = true;
            MyApplication.refreshFileList = true;
            viewer.finish();
        }
    }
}
