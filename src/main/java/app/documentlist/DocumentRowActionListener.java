/*
 * Handles two bottom-sheet actions for one document row, chosen by kind. Kind 2 toggles the
 * document's favourite state and marks the app's file lists for refresh. Any other kind renames
 * the file on disk from the typed name. It then moves the favourite entry to the new path, updates
 * the recent entry and the row model, redraws the list and closes the dialog.
 */
package app.documentlist;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Wd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;

import sheets.SheetHolder;

import app.files.FileExtensionUtil;
import app.listeners.ScanCompletedListener;
import text.MessageFormatter;

/**
 * Document row actions. Kind 1, the rename confirm: the row's file is renamed in its folder,
 * keeping its extension, and favourites, recents and the row follow the new name. Kind 2, the
 * sheet's favourite row: the document is starred or unstarred and the sheet's star follows.
 */
public final class DocumentRowActionListener implements View.OnClickListener {
    public final int kind;
    public final DocumentAdapter adapter;
    public final Wd binding;
    public final ModelDocument document;
    public final BottomSheetDialog dialog;
    public final SheetHolder sheet;

    /**
     * Used for the rename action: binding holds the name field and sheet is left null.
     */
    public DocumentRowActionListener(int kind, DocumentAdapter adapter, Wd binding, ModelDocument document, BottomSheetDialog dialog) {
        this.kind = kind;
        this.adapter = adapter;
        this.binding = binding;
        this.document = document;
        this.dialog = dialog;
        this.sheet = null;
    }

    /**
     * Used for the favourite toggle: sheet holds the star icon and binding is left null.
     */
    public DocumentRowActionListener(int kind, DocumentAdapter adapter, BottomSheetDialog dialog, ModelDocument document, SheetHolder sheet) {
        this.kind = kind;
        this.adapter = adapter;
        this.binding = null;
        this.document = document;
        this.dialog = dialog;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Activity activity = adapter.activity;
        if (kind == 2) {
            String path = document.getPath();
            // getFavorite returning the same path is taken to mean the document is already a
            // favourite, so this click removes it.
            if (AppUtils.getFavorite(activity, path).equals(path)) {
                AppUtils.removeFavorite(activity, path);
                ((ImageView) sheet.favoriteIcon).setImageResource(2131231025);
            } else {
                AppUtils.addFavorite(activity, path);
                ((ImageView) sheet.favoriteIcon).setImageResource(2131231017);
            }
            MyApplication.refreshFileList = true;
            MyApplication.flagR = true;
            return;
        }
        String name = com.google.android.gms.internal.play_billing.f0_2.g((EditText) binding.c);
        if (name.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.enterValidName), Toast.LENGTH_SHORT).show();
            return;
        }
        File source = new File(document.getPath());
        // The extension comes from the old name, so only the base name changes: renaming
        // "report.docx" to "notes" builds "notes" + "." + "docx".
        String extension = FileExtensionUtil.getExtension(document.getName());
        File destination = new File(source.getParentFile(), MessageFormatter.join(name, ".", extension));
        // Stops when another file already has the target name, or when renameTo returns false.
        // Renaming to the same name passes the first check because destination equals source.
        if ((destination.exists() && !destination.equals(source)) || !source.renameTo(destination)) {
            Toast.makeText(activity, activity.getString(R.string.rename_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        // Both the old and the new path are scanned, so the media store sees the removed file and
        // the new one.
        MediaScannerConnection.scanFile(activity, new String[]{source.getAbsolutePath(), destination.getAbsolutePath()},
                null, new ScanCompletedListener(1));
        // The favourite entry moves from the old path to the new one only when the old path was a
        // favourite.
        if (AppUtils.getFavorite(activity, source.getAbsolutePath()).equals(source.getAbsolutePath())) {
            AppUtils.removeFavorite(activity, source.getAbsolutePath());
            AppUtils.addFavorite(activity, destination.getAbsolutePath());
        }
        document.name = destination.getName();
        document.path = destination.getAbsolutePath();
        // Called with the old path and the already updated document model.
        AppUtils.replaceRecentDocument(activity, source.getAbsolutePath(), document);
        MyApplication.refreshRecentList = true;
        adapter.notifyDataSetChanged();
        // Dismisses only while the dialog is showing and the activity is not finishing.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
