/*
 * Handles clicks for four unrelated dialogs and lists, chosen by the action code given at
 * construction. Action 0 checks a typed file name and reloads the preview PDF. Action 1 jumps the
 * viewer to a typed page. Action 2 renames the open document on disk and updates the favorite, the
 * recent list and the conversion record that point at it. Any other code marks a page size as
 * selected. The three Object fields are cast to a different type in each branch, so the
 * constructor arguments must match the action code or onClick throws ClassCastException.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import holders.InputHolder;
import widgets.ServerConfig;
import app.documentlist.ContentViewHolder;
import app.documentlist.OptionListAdapter;
import app.docviewer.TaskHandler;
import androidx.recyclerview.widget.RecyclerView;
import text.MessageFormatter;
import app.files.FileExtensionUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.Wd;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectPageSize;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import tasks.ErrorHandler;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls to
     * the page-size branch.
     */
    public final int action;
    /**
     * Cast per action to the file-name dialog holder, the PDF viewer activity or the page-size
     * list adapter.
     */
    public final Object host;
    public final Object source;
    /**
     * In actions 0 to 2 this is the bottom sheet closed after a successful rename or jump; in the
     * page-size branch it holds the chosen page size instead.
     */
    public final Object dialog;

    public ActionClickListener(int i, Object viewModel, Object obj, Object recyclerView) {
        this.action = i;
        this.host = viewModel;
        this.source = obj;
        this.dialog = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        Object dialogObj = this.dialog;
        Object currentView = this.source;
        Object obj = this.host;
        switch (action) {
            case 0:
                Holder pdfPreviewFileNameDialog = (Holder)obj;
                pdfPreviewFileNameDialog.getClass();
                String m = com.google.android.gms.internal.play_billing.f0_2.g(((EditText)((InputHolder)currentView).inputField));
                int txtLength = m.length();
                ActivityPdfPreview pdfPreviewActivity = (ActivityPdfPreview)pdfPreviewFileNameDialog.activity;
                // An empty name or one containing a space is rejected with a toast and nothing is
                // loaded; "my file" fails, "my_file" passes.
                if (txtLength <= 0) {
                    Toast.makeText(pdfPreviewActivity, pdfPreviewActivity.getString(R.string.toast_please_enter_file_name), Toast.LENGTH_SHORT).show();
                } else if (m.contains(" ")) {
                    Toast.makeText(pdfPreviewActivity, pdfPreviewActivity.getString(R.string.toast_file_name_should_no_space), Toast.LENGTH_SHORT).show();
                } else {
                    // The accepted name is stored on the activity before loading, and the builder
                    // below reads it back from there.
                    pdfPreviewActivity.title = m;
                    PDFView.Configurator p = ((PDFView)pdfPreviewActivity.binding.first).fromFile(pdfPreviewActivity.file);
                    p.swipeHorizontal(false).enableSwipe(true).enableDoubletap(true).enableAnnotationRendering(true);
                    p.password(pdfPreviewActivity.title);
                    BottomSheetDialog pdfPreviewProgressDialog = (BottomSheetDialog)dialogObj;
                    // The same callback type is built for load and for error, each with the dialog
                    // holder and the progress sheet, so either outcome reaches that holder and
                    // sheet.
                    p.onLoad(new PdfLoadCallback(pdfPreviewFileNameDialog, pdfPreviewProgressDialog));
                    p.onPageChange(new ErrorHandler(28));
                    p.onError(new PdfLoadCallback(pdfPreviewFileNameDialog, pdfPreviewProgressDialog));
                    // Nothing is rendered until load() runs, so all builder settings must be
                    // applied before this call.
                    p.load();
                }

                return;
            case 1: {
                // Quick Jump to page
                ActivityPdfViewer docViewActivity = (ActivityPdfViewer)obj;
                docViewActivity.getClass();
                String m2 = com.google.android.gms.internal.play_billing.f0_2.g(((EditText)((TaskHandler)currentView).target));
                // Empty input shows a prompt and leaves the sheet open.
                if (m2.length() <= 0) {
                    Toast.makeText(docViewActivity, docViewActivity.getResources().getText(R.string.text_enter_page_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomSheetDialog progressDialog2 = (BottomSheetDialog)dialogObj;
                // The sheet is closed before the number is checked, so an invalid number also
                // closes it and leaves only a toast.
                if (progressDialog2.isShowing() && !docViewActivity.isFinishing()) {
                    progressDialog2.dismiss();
                }

                // Digit count is checked before parsing: with 12 pages, any input of three or more
                // digits such as "100" is refused without calling parseInt.
                if (String.valueOf(((PDFView)docViewActivity.binding.i).getPageCount()).length() < m2.length()) {
                    Toast.makeText(docViewActivity, docViewActivity.getResources().getText(R.string.text_invalid_page_number), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    int pageNumber = Integer.parseInt(m2);
                    // Input is 1-based and jumpTo is 0-based: typing 5 on a 12-page document shows
                    // page index 4, while 0 or 13 gets the invalid-number toast.
                    if (pageNumber >= 1 && pageNumber <= ((PDFView)docViewActivity.binding.i).getPageCount()) {
                        ((PDFView)docViewActivity.binding.i).jumpTo(pageNumber - 1);
                        return;
                    } else {
                        Toast.makeText(docViewActivity, docViewActivity.getResources().getText(R.string.text_invalid_page_number), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            case 2:
                // Rename File - Doc view
                ActivityPdfViewer docViewActivity = (ActivityPdfViewer)obj;
                docViewActivity.getClass();
                String m1 = com.google.android.gms.internal.play_billing.f0_2.g((EditText)((Wd)currentView).c);
                // Empty input gets a prompt and nothing on disk changes.
                if (m1.length() > 0) {
                    File file2 = new File(docViewActivity.document.getPath());
                    String extension = FileExtensionUtil.getExtension(docViewActivity.document.getName());
                    File parent = (new File(docViewActivity.document.getPath())).getParentFile();
                    // The new name keeps the old extension: typing "report" for "notes.docx" gives
                    // "report.docx" in the same folder.
                    String newFileName = MessageFormatter.concat(m1, ".", extension);
                    File newFile = new File(parent, MessageFormatter.concat(m1, ".", extension));
                    // If another file has the new name or renameTo fails, only the failure toast is
                    // shown. Favorites, the recent list and the conversion record stay untouched,
                    // and the dialog stays open.
                    if ((!newFile.exists() || newFile.equals(file2)) && file2.renameTo(newFile)) {
                        // Both the old and new paths are scanned so the media store drops the old
                        // entry and picks up the new one.
                        String[] paths = new String[]{file2.getAbsolutePath(), newFile.getAbsolutePath()};
                        MediaScannerConnection.scanFile(docViewActivity, paths, null, new ScanCompletedListener(0));
                        String fv = AppUtils.getFavorite(docViewActivity, docViewActivity.document.getPath());
                        // The favorite entry is moved only when the stored favorite equals the
                        // current path, so the renamed file stays a favorite.
                        if (fv.equals(docViewActivity.document.getPath())) {
                            AppUtils.removeFavorite(docViewActivity, docViewActivity.document.getPath());
                            AppUtils.addFavorite(docViewActivity,newFile.getAbsolutePath());
                        }

                        // The in-memory document gets its new name and path before the recent list
                        // is updated; that update is keyed by the old absolute path and receives
                        // the updated document.
                        docViewActivity.document.name = newFile.getName();
                        docViewActivity.document.path = newFile.getAbsolutePath();
                        ((TextView)((ServerConfig)docViewActivity.binding.n).titleView).setText(newFile.getName());
                        AppUtils.replaceRecentDocument(docViewActivity, file2.getAbsolutePath(), docViewActivity.document);
                        // Only when the viewer was opened with a conversion record is that record
                        // rewritten to the new path and file name.
                        if (docViewActivity.getIntent().hasExtra("convert_model")) {
                            ConvertSpec m4 = (ConvertSpec) docViewActivity.getIntent().getSerializableExtra("convert_model");
                            m4.setPathConverted(newFile.getAbsolutePath());
                            m4.setFileNameOutPut(newFileName);
                            ConvertDatabase docViewFileDb = ConvertDatabase.getInstance(docViewActivity);
                            docViewFileDb.convertSpecDao().update(m4);
                        }

                        // These application-wide flags are set after every successful rename.
                        MyApplication.flagR = true;
                        MyApplication.flagS = true;
                        MyApplication.flagU = true;
                        BottomSheetDialog progressDialog3 = (BottomSheetDialog)dialogObj;
                        // On success the sheet is closed unless the activity is finishing.
                        if (progressDialog3.isShowing() && !docViewActivity.isFinishing()) {
                            progressDialog3.dismiss();
                        }

                        return;
                    }

                    Toast.makeText(docViewActivity, docViewActivity.getResources().getString(R.string.toast_rename_failed), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(docViewActivity, docViewActivity.getResources().getString(R.string.toast_enter_name), Toast.LENGTH_SHORT).show();
                    return;
                }

            default:
                // Page size selected
                OptionListAdapter qualityAdapter = (OptionListAdapter)obj;
                qualityAdapter.getClass();
                RecyclerView.ViewHolder conversionDialog = (ContentViewHolder)currentView;
                // The tapped row's adapter position becomes the selected index, and the full
                // refresh below then rebinds every row.
                qualityAdapter.selectedIndex = conversionDialog.getPosition();
                ActionDispatcher recyclerView = (ActionDispatcher)qualityAdapter.activity;
                // The page size reaches the page-size activity only when the adapter has a
                // dispatcher; the index update and the refresh happen either way.
                if (recyclerView != null) {
                    conversionDialog.getPosition();
                    ModelPdfPageSize selectedPageSize = (ModelPdfPageSize)dialogObj;
                    ActivitySelectPageSize pageSizeActivity = (ActivitySelectPageSize)recyclerView.target;
                    pageSizeActivity.pageSize = selectedPageSize;
                }

                qualityAdapter.notifyDataSetChanged();
                return;
        }
    }
}
