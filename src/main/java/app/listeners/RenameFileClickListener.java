/*
 * Renames the document in the bottom sheet to the typed name, keeping its folder and extension. It
 * then brings the media index, favorites, recent list and on-screen title in line with the new
 * path. An empty name shows enterValidName and a failed rename shows rename_failed, and both leave
 * the dialog open.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import base.HostActivity;
import app.files.FileExtensionUtil;
import text.MessageFormatter;

import com.google.android.gms.internal.ads.Wd;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;

public final class RenameFileClickListener implements View.OnClickListener {
    public final ReadAllDocMenuListener dialogHolder;
    public final Wd nameInput;
    public final BottomSheetDialog dialog;

    public RenameFileClickListener(ReadAllDocMenuListener dialogHolder, Wd nameInput, BottomSheetDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = com.google.android.gms.internal.play_billing.f0_2.g((EditText) nameInput.c);
        ReadAllDocMenuListener holder = dialogHolder;
        if (name.isEmpty()) {
            Toast.makeText(holder.activity, holder.activity.getResources().getString(R.string.enterValidName), Toast.LENGTH_SHORT).show();
            return;
        }
        File sourceFile = new File(holder.activity.document.getPath());
        String extension = FileExtensionUtil.getExtension(holder.activity.document.getName());
        File oldParent = new File(holder.activity.document.getPath()).getParentFile();
        // The new file sits in the old parent folder, named as the typed text, a dot and the
        // extension that FileExtensionUtil takes from the current name.
        File destinationFile = new File(oldParent, MessageFormatter.join(name, ".", extension));
        // Renaming runs only when nothing else occupies the destination or the destination is the
        // source itself; otherwise, or when renameTo returns false, the failure toast shows.
        if ((!destinationFile.exists() || destinationFile.equals(sourceFile))
                && sourceFile.renameTo(destinationFile)) {
            // Both the old and the new paths are scanned, so the media store drops the old entry
            // and picks up the new one.
            MediaScannerConnection.scanFile(
                    holder.activity,
                    new String[]{sourceFile.getAbsolutePath(), destinationFile.getAbsolutePath()},
                    null,
                    new ScanCompletedListener(1)
            );
            // Keep the favorite entry pointing at the renamed file
            if (AppUtils.getFavorite(holder.activity, holder.activity.document.getPath())
                    .equals(holder.activity.document.getPath())) {
                AppUtils.removeFavorite(holder.activity, holder.activity.document.getPath());
                AppUtils.addFavorite(holder.activity, destinationFile.getAbsolutePath());
            }
            // The document's name and path change before replaceRecentDocument, which then swaps
            // the entry under the old path for the updated document.
            holder.activity.document.name = destinationFile.getName();
            holder.activity.document.path = destinationFile.getAbsolutePath();
            ((TextView) holder.activity.emptyView.findViewById(R.id.txtFileName))
                    .setText(destinationFile.getName());
            AppUtils.replaceRecentDocument(holder.activity, sourceFile.getAbsolutePath(), holder.activity.document);
            MyApplication.flagS = true;
            MyApplication.refreshRecentList = true;
            MyApplication.refreshFileList = true;
            BottomSheetDialog loadingDialog;
            // Only a successful rename closes the dialog.
            if ((loadingDialog = dialog) != null && loadingDialog.isShowing() && !holder.activity.isFinishing()) {
                dialog.dismiss();
            }
        } else {
            HostActivity host = holder.activity;
            Toast.makeText(host, host.getResources().getString(R.string.rename_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
