/*
 * Runs one document-menu action chosen by kind: 0 deletes the file, 1 removes it from the list
 * only, 2 shares it, 3 opens a rename sheet, 4 opens a details sheet and any other value opens a
 * delete confirmation. Most branches first dismiss the menu sheet held in dialog, then act on
 * host's activity, items and callback. Deleting takes two steps: the confirmation sheet's confirm
 * button gets a new listener made with the three-argument constructor, so kind 0 runs with that
 * sheet as its dialog. List edits set MyApplication flags, notify the callback and then refresh
 * the adapter.
 */
package app.documentlist;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.Wd;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import common.AdRequestParams;
import app.files.FileExtensionUtil;
import app.listeners.ScanCompletedListener;
import app.room.AnalyticsLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DocumentActionListener implements View.OnClickListener {

    /**
     * 0 delete, 1 remove from list, 2 share, 3 rename, 4 details, anything else delete
     * confirmation.
     */
    public final int kind;
    public final DocumentAdapter host;
    public final BottomSheetDialog dialog;
    public final ModelDocument document;

    /**
     * Always builds kind 0, the confirmed delete; the confirmation sheet uses it, so the dialog
     * passed here is that sheet, not the menu.
     */
    public DocumentActionListener(DocumentAdapter host, ModelDocument document, BottomSheetDialog dialog) {
        this.kind = 0;
        this.host = host;
        this.document = document;
        this.dialog = dialog;
    }

    public DocumentActionListener(DocumentAdapter host, BottomSheetDialog dialog, ModelDocument modelDocument, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
        this.document = modelDocument;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog;
        switch (this.kind) {
            case 0:
                // Delete the file from storage and from the list
                DocumentAdapter documentRef = this.host;
                documentRef.getClass();
                ModelDocument doc = this.document;
                // If the file no longer exists or cannot be deleted, nothing is removed, but the
                // dialog below is still dismissed.
                if (new File(doc.getPath()).exists() && new File(doc.getPath()).delete()) {
                    // Recents, favorites and the list are updated only after the delete
                    // succeeded.
                    Activity activity = documentRef.activity;
                    // Recents are cleared unconditionally, while the favorite below is removed
                    // only when AppUtils.getFavorite returns exactly this path.
                    AppUtils.removeRecentDocument(activity, doc);
                    if (AppUtils.getFavorite(activity, doc.getPath()).equals(doc.getPath())) {
                        AppUtils.removeFavorite(activity, doc.getPath());
                    }
                    // Rescanning the deleted path lets the media store drop its entry; the
                    // ScanCompletedListener runs once the scan finishes.
                    MediaScannerConnection.scanFile(activity, new String[]{doc.getPath()}, null, new ScanCompletedListener(1));
                    ArrayList arrayList = documentRef.items;
                    // Precondition: doc must be in items, since remove(int) rejects the -1 that
                    // indexOf returns for a missing element; the match relies on ModelDocument
                    // equality.
                    int indexOf = arrayList.indexOf(doc);
                    arrayList.remove(indexOf);
                    MyApplication.refreshRecentList = true;
                    MyApplication.flagS = true;
                    // Extension tests run in order and the first match sets one type flag;
                    // endsWith is case-sensitive, so "notes.txt" sets flagY while "NOTES.TXT" sets
                    // none. For "report.docx" the ".doc" test fails and the ".docx" test sets
                    // flagT.
                    if (doc.getName().endsWith(".doc") || doc.getName().endsWith(".docx")) {
                        MyApplication.flagT = true;
                    } else if (doc.getName().endsWith(".pdf")) {
                        MyApplication.flagU = true;
                    } else if (doc.getName().endsWith(".xlsx") || doc.getName().endsWith(".xls")) {
                        MyApplication.flagV = true;
                    } else if (doc.getName().endsWith(".ppt") || doc.getName().endsWith(".pptx")) {
                        MyApplication.flagW = true;
                    } else if (doc.getName().endsWith(".csv")) {
                        MyApplication.flagX = true;
                    } else if (doc.getName().endsWith(".txt")) {
                        MyApplication.flagY = true;
                    }
                    // The callback may be null; when present it hears of the change before the
                    // adapter redraws.
                    DocumentListCallback documentListCallback = documentRef.callback;
                    if (documentListCallback != null) {
                        documentListCallback.onListChanged();
                    }
                    documentRef.notifyDataSetChanged();
                }
                dialog = this.dialog;
                if (dialog.isShowing() && !documentRef.activity.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                // Remove the document from the list only
                DocumentAdapter documentRef2 = this.host;
                Activity activity2 = documentRef2.activity;
                dialog = this.dialog;
                // Here the menu closes before the list changes, unlike kind 0 where the sheet
                // closes last.
                if (dialog.isShowing() && !activity2.isFinishing()) {
                    dialog.dismiss();
                }
                ModelDocument modelDocument = this.document;
                AppUtils.removeRecentDocument(activity2, modelDocument);
                // remove(Object) returns false and changes nothing when the document is absent;
                // the file on disk is never touched in this branch, yet the same flags and
                // callback still fire.
                documentRef2.items.remove(modelDocument);
                MyApplication.refreshRecentList = true;
                MyApplication.flagS = true;
                // Same first-match, case-sensitive extension chain as the delete branch.
                if (modelDocument.getName().endsWith(".doc") || modelDocument.getName().endsWith(".docx")) {
                    MyApplication.flagT = true;
                } else if (modelDocument.getName().endsWith(".pdf")) {
                    MyApplication.flagU = true;
                } else if (modelDocument.getName().endsWith(".xlsx") || modelDocument.getName().endsWith(".xls")) {
                    MyApplication.flagV = true;
                } else if (modelDocument.getName().endsWith(".ppt") || modelDocument.getName().endsWith(".pptx")) {
                    MyApplication.flagW = true;
                } else if (modelDocument.getName().endsWith(".csv")) {
                    MyApplication.flagX = true;
                } else if (modelDocument.getName().endsWith(".txt")) {
                    MyApplication.flagY = true;
                }
                DocumentListCallback documentListCallback2 = documentRef2.callback;
                if (documentListCallback2 != null) {
                    documentListCallback2.onListChanged();
                }
                documentRef2.notifyDataSetChanged();
                return;
            case 2:
                // Share the file, falling back to a content URI
                DocumentAdapter documentRef3 = this.host;
                Activity activity3 = documentRef3.activity;
                BottomSheetDialog dialog2 = this.dialog;
                if (dialog2.isShowing() && !activity3.isFinishing()) {
                    dialog2.dismiss();
                }
                File file = new File(this.document.getPath());
                try {
                    Uri fromFile = Uri.fromFile(file);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.STREAM", fromFile);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, giving the receiving app read
                    // access to the URI.
                    intent.addFlags(1);
                    activity3.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // getUriForFile needs a FileProvider whose authority is the package name plus
                    // ".provider" and whose paths cover the file, else it throws
                    // IllegalArgumentException; exceptions in this block, including from
                    // startActivity, propagate out of onClick because nothing catches them.
                    Uri contentUri = FileProvider.getUriForFile(activity3, activity3.getPackageName() + ".provider", file);
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.setType("*/*");
                    intent2.putExtra("android.intent.extra.STREAM", contentUri);
                    intent2.addFlags(1);
                    activity3.startActivity(intent2);
                    return;
                }
            case 3:
                // Rename dialog
                DocumentAdapter documentRef4 = this.host;
                Activity activity4 = documentRef4.activity;
                BottomSheetDialog dialog3 = this.dialog;
                if (dialog3.isShowing() && !activity4.isFinishing()) {
                    dialog3.dismiss();
                }
                // The menu sheet was dismissed just above, so the new rename sheet replaces it
                // rather than stacking on it.
                BottomSheetDialog dialog4 = new BottomSheetDialog(activity4, 2132017592);
                Wd inflate = Wd.l(activity4.getLayoutInflater());
                dialog4.setContentView((LinearLayout) inflate.b);
                ModelDocument modelDocument2 = this.document;
                // The edit field starts with the name minus its extension, so only the base name
                // is offered for editing.
                String filenameWithoutExtension = FileExtensionUtil.removeExtension(modelDocument2.getName());
                ((EditText) inflate.c).setText(filenameWithoutExtension);
                // The confirm button hands the binding, document and new sheet to
                // DocumentRowActionListener kind 1; the cancel button below uses
                // DialogDismissListener kind 1 to close the sheet.
                DocumentRowActionListener positiveListener = new DocumentRowActionListener(1, documentRef4, inflate, modelDocument2, dialog4);
                ((TextView) inflate.n).setOnClickListener(positiveListener);
                DialogDismissListener negativeListener = new DialogDismissListener(documentRef4, dialog4, 1);
                ((TextView) inflate.i).setOnClickListener(negativeListener);
                // Showing a dialog on a finishing activity can throw
                // WindowManager.BadTokenException, so the sheet is shown only while the activity
                // is alive.
                if (!activity4.isFinishing()) {
                    dialog4.show();
                    return;
                }
                return;
            case 4:
                // File details dialog
                DocumentAdapter documentRef5 = this.host;
                Activity activity5 = documentRef5.activity;
                BottomSheetDialog dialog5 = this.dialog;
                if (dialog5.isShowing() && !activity5.isFinishing()) {
                    dialog5.dismiss();
                }
                BottomSheetDialog dialog6 = new BottomSheetDialog(activity5, 2132017592);
                AdRequestParams inflate2 = AdRequestParams.inflate(activity5.getLayoutInflater());
                dialog6.setContentView((LinearLayout) inflate2.root);
                ModelDocument modelDocument3 = this.document;
                ((TextView) inflate2.nameView).setText(modelDocument3.getName());
                ((TextView) inflate2.sizeView).setText(AppUtils.formatFileSize(modelDocument3.getSize()));
                ((TextView) inflate2.pathView).setText(modelDocument3.getPath());
                // Formatting uses a 12-hour clock with an AM/PM marker in Locale.US; any exception
                // is swallowed and the date field keeps its layout text.
                try {
                    ((TextView) inflate2.dateView).setText(new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US).format(new Date(modelDocument3.getDate())));
                } catch (Exception e2) {
                }
                // The close button uses kind 0, which only dismisses this details sheet.
                DialogDismissListener dialogDismissListener = new DialogDismissListener(documentRef5, dialog6, 0);
                ((TextView) inflate2.closeView).setOnClickListener(dialogDismissListener);
                if (!activity5.isFinishing()) {
                    dialog6.show();
                    return;
                }
                return;
            default:
                // Delete confirmation dialog
                DocumentAdapter documentRef6 = this.host;
                Activity activity6 = documentRef6.activity;
                BottomSheetDialog dialog7 = this.dialog;
                if (dialog7.isShowing() && !activity6.isFinishing()) {
                    dialog7.dismiss();
                }
                BottomSheetDialog dialog8 = new BottomSheetDialog(activity6, 2132017592);
                AnalyticsLogger binding = AnalyticsLogger.inflate(activity6.getLayoutInflater());
                dialog8.setContentView((LinearLayout) binding.root);
                // The three-argument constructor yields kind 0 bound to dialog8, so confirming
                // deletes the file and then closes this confirmation sheet.
                DocumentActionListener deleteClickListener = new DocumentActionListener(documentRef6, this.document, dialog8);
                ((TextView) binding.first).setOnClickListener(deleteClickListener);
                // Cancel closes the confirmation sheet without touching the file or the list.
                DialogDismissListener cancelClickListener = new DialogDismissListener(documentRef6, dialog8, 2);
                ((TextView) binding.second).setOnClickListener(cancelClickListener);
                if (!activity6.isFinishing()) {
                    dialog8.show();
                    return;
                }
                return;
        }
    }
}
