/*
 * Handles the rows of the PDF viewer's options popup, which PdfViewerMenuClick builds with modes 0
 * to 4. Every mode first dismisses that popup if it is showing and the viewer is not finishing,
 * then starts its own flow. Mode 0 opens a sheet wired to PdfDeleteClickListener and a cancel
 * action. Modes 1 and 2 open sheets whose confirm button hands a binding and the sheet to
 * ActionClickListener. Mode 3 sends the document to the print manager, and any other mode shows
 * the file details.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.print.PrintAttributes;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Wd;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.Utils.PdfPrintAdapter;

import app.docviewer.TaskHandler;
import app.room.AnalyticsLogger;
import app.files.FileExtensionUtil;
import common.AdRequestParams;
import bindings.ViewBindingHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Click listener for interactive actions inside the PDF Viewer options dialog (e.g., Rename, Print, Details).
 * The 'mode' parameter maps directly to specific operation handling.
 */
public final class PdfViewerDialogClick implements View.OnClickListener {

    /**
     * Mode 0 is the confirmation sheet, 1 the sheet built from manual view lookups, 2 the
     * prefilled-name sheet and 3 printing; any other value shows details.
     */
    public final int mode;
    public final ActivityPdfViewer viewer;
    /**
     * This is the options popup that created the click; each mode closes it before opening its
     * follow-up.
     */
    public final Dialog dialog;

    public PdfViewerDialogClick(ActivityPdfViewer viewer, Dialog dialog, int mode) {
        this.mode = mode;
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ActivityPdfViewer viewer = this.viewer;
        switch (this.mode) {
            // Confirmation dialog flow
            case 0:
                int i = ActivityPdfViewer.requestCode;
                viewer.getClass();
                if (dialog.isShowing() && !viewer.isFinishing()) {
                    dialog.dismiss();
                }
                // Set up and show a confirmation dialog
                BottomSheetDialog loadingDialog = new BottomSheetDialog(viewer, 2132017592);
                // The binding supplies the sheet root and two TextViews: first confirms through
                // PdfDeleteClickListener, and second closes the sheet through DialogDismissClick
                // with action 3.
                AnalyticsLogger inflate = AnalyticsLogger.inflate(viewer.getLayoutInflater());
                loadingDialog.setContentView((LinearLayout) inflate.root);
                PdfDeleteClickListener deleteMode = new PdfDeleteClickListener(viewer, loadingDialog);
                ((TextView) inflate.first).setOnClickListener(deleteMode);
                DialogDismissClick cancelClick = new DialogDismissClick(viewer, loadingDialog, 3);
                ((TextView) inflate.second).setOnClickListener(cancelClick);
                // Here the sheet is shown only when the activity is neither finishing nor
                // destroyed, so no window is opened for an activity that is going away.
                if (!viewer.isFinishing() && !viewer.isDestroyed()) {
                    loadingDialog.show();
                    return;
                }
                return;

            // Rename File Flow
            case 1:
                int j = ActivityPdfViewer.requestCode;
                viewer.getClass();
                if (dialog.isShowing() && !viewer.isFinishing()) {
                    dialog.dismiss();
                }
                BottomSheetDialog loadingDialog2 = new BottomSheetDialog(viewer, 2132017592);
                View inflate2 = viewer.getLayoutInflater().inflate(2131558512, null, false);
                // i2 always holds the id of the lookup about to be checked, so a failure at any
                // step reports that exact view.
                int i2 = 2131362109;
                EditText editText = (EditText) ViewBindingHelper.findChildView(inflate2, 2131362109);
                if (editText != null) {
                    i2 = 2131362753;
                    TextView textView = (TextView) ViewBindingHelper.findChildView(inflate2, 2131362753);
                    if (textView != null) {
                        i2 = 2131362791;
                        TextView textView2 = (TextView) ViewBindingHelper.findChildView(inflate2, 2131362791);
                        if (textView2 != null) {
                            // With all three views found, the first TextView closes the sheet
                            // through DialogDismissClick with action 0. The second hands the
                            // binding, which holds the EditText, and the sheet to
                            // ActionClickListener mode 1.
                            TaskHandler renameBinding = new TaskHandler((LinearLayout) inflate2, editText, textView, textView2);
                            loadingDialog2.setContentView((View) inflate2);
                            textView.setOnClickListener(new DialogDismissClick(viewer, loadingDialog2, 0));
                            textView2.setOnClickListener(new ActionClickListener(1, viewer, renameBinding, loadingDialog2));
                            // A finishing activity skips showing, but the listeners are already
                            // attached.
                            if (viewer.isFinishing()) {
                                return;
                            }
                            loadingDialog2.show();
                            return;
                        }
                    }
                }
                // Reached only when a lookup returned null; for example, a missing second TextView
                // produces a message naming the resource held in i2 at that point.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));

            // Dialog prefilled with the file name without its extension
            case 2:
                int k = ActivityPdfViewer.requestCode;
                viewer.getClass();
                if (dialog.isShowing() && !viewer.isFinishing()) {
                    dialog.dismiss();
                }
                BottomSheetDialog loadingDialog3 = new BottomSheetDialog(viewer, 2132017592);
                // The sheet content and both click targets come from this binding, and
                // ActionClickListener mode 2 receives the same binding and sheet.
                Wd bind = Wd.l(viewer.getLayoutInflater());
                loadingDialog3.setContentView((LinearLayout) bind.b);
                String stripExtension = FileExtensionUtil.removeExtension(viewer.document.getName());
                ((EditText) bind.c).setText(stripExtension);
                ActionClickListener shareClick = new ActionClickListener(2, viewer, bind, loadingDialog3);
                ((TextView) bind.n).setOnClickListener(shareClick);
                DialogDismissClick cancelShareClick = new DialogDismissClick(viewer, loadingDialog3, 1);
                ((TextView) bind.i).setOnClickListener(cancelShareClick);
                if (!viewer.isFinishing()) {
                    loadingDialog3.show();
                    return;
                }
                return;

            // Print File Flow
            case 3:
                int l = ActivityPdfViewer.requestCode;
                viewer.getClass();
                if (dialog.isShowing() && !viewer.isFinishing()) {
                    dialog.dismiss();
                }
                // When isFitWidth is set, the popup has already been dismissed and nothing is
                // printed; PdfViewerMenuClick also hides this row in that state.
                String path = viewer.document.getPath();
                if (viewer.isFitWidth) {
                    return;
                }
                try {
                    // Send file to system print manager
                    PdfPrintAdapter printAdapter = new PdfPrintAdapter();
                    printAdapter.filePath = path;
                    // The adapter carries the document path. An exception from building or
                    // starting the print job is caught and logged, so the viewer stays open.
                    viewer.printManager.print("Document", printAdapter, new PrintAttributes.Builder().build());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            // Details / Info Flow
            default:
                int m = ActivityPdfViewer.requestCode;
                viewer.getClass();
                if (dialog.isShowing() && !viewer.isFinishing()) {
                    dialog.dismiss();
                }
                BottomSheetDialog loadingDialog4 = new BottomSheetDialog(viewer, 2132017592);
                // This binding provides the sheet root, the name, size, path and date views, and a
                // close view.
                AdRequestParams bind2 = AdRequestParams.inflate(viewer.getLayoutInflater());
                loadingDialog4.setContentView((LinearLayout) bind2.root);
                ((TextView) bind2.nameView).setText(viewer.document.getName());
                ((TextView) bind2.sizeView).setText(AppUtils.formatFileSize(viewer.document.getSize()));
                ((TextView) bind2.pathView).setText(viewer.document.getPath());
                // Date formatting has its own try, so a failure leaves the date view at its layout
                // default while name, size and path stay filled. The pattern uses a 12-hour clock
                // with an AM/PM marker in the US locale.
                try {
                    // Format and display the document's date
                    Date date = new Date(viewer.document.getDate());
                    ((TextView) bind2.dateView).setText(new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US).format(date));
                } catch (Exception ignored) {}

                // Action 2 on DialogDismissClick only closes this sheet.
                DialogDismissClick okClick = new DialogDismissClick(viewer, loadingDialog4, 2);
                ((TextView) bind2.closeView).setOnClickListener(okClick);
                // Unlike mode 0, only isFinishing is checked before showing.
                if (!viewer.isFinishing()) {
                    loadingDialog4.show();
                }
        }
    }
}
