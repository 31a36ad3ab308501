/*
 * Handles the PDF viewer's toolbar buttons, chosen by action: 0 goes back, 1 toggles a display
 * flag and reloads, 2 toggles the favorite, 3 shares the file, and any other value opens the
 * options popup. It works through state on the viewer (document, password, showToolbar,
 * isFitWidth, binding) and on MyApplication's static flags. The popup rows hand off to
 * DialogActionClick and to PdfViewerDialogClick with modes 0 to 4, so the two listeners form one
 * flow.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import holders.InputHolder;

import java.io.File;

/**
 * Click listener for various menu actions in ActivityPdfViewer.
 * Uses a 'mode' to differentiate between Back, display mode toggle, Favorite, Share, and the options dialog.
 */
public final class PdfViewerMenuClick implements View.OnClickListener {

    public final ActivityPdfViewer viewer;
    /**
     * Any value outside 0 to 3 opens the options popup.
     */
    public final int action;

    public PdfViewerMenuClick(ActivityPdfViewer viewer, int action) {
        this.action = action;
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        ActivityPdfViewer viewer = this.viewer;
        switch (this.action) {
            case 0: // Handle "Back" and "Go to Home" logic
                int i = ActivityPdfViewer.requestCode;
                viewer.getClass();
                // openMainOnBack makes back open ActivityMain instead of just closing the viewer.
                if (MyApplication.openMainOnBack) {
                    // If requested, return to the Main dashboard specifically
                    Intent intent = new Intent(viewer, ActivityMain.class);
                    intent.addFlags(67108864);
                    // setFlags replaces the whole flag set, so the intent ends up with exactly
                    // this value.
                    intent.setFlags(268468224);
                    viewer.startActivity(intent);
                    // The flag is cleared so only one back press is redirected.
                    MyApplication.openMainOnBack = false;
                    viewer.finish();
                    return;
                }
                viewer.finish();
                return;

            case 1: // Toggle the display mode and reload the document
                // The current flag value is passed to the reload before it is flipped: true
                // reloads with true, and the next click then reloads with false. An empty password
                // selects the plain loader.
                if (viewer.showToolbar) {
                    // Reload with the mode flag set
                    if (viewer.password.isEmpty()) {
                        viewer.loadDocument(true);
                    } else {
                        viewer.loadDocumentWithPassword(viewer.password, true);
                    }
                    ((ImageView) ((InputHolder) viewer.binding.b).iconView2).setImageResource(2131231026);
                    ((TextView) ((InputHolder) viewer.binding.b).labelView).setText(viewer.getResources().getText(2131951821));
                } else {
                    // Reload with the mode flag cleared
                    if (viewer.password.isEmpty()) {
                        viewer.loadDocument(false);
                    } else {
                        viewer.loadDocumentWithPassword(viewer.password, false);
                    }
                    ((ImageView) ((InputHolder) viewer.binding.b).iconView2).setImageResource(2131231019);
                    ((TextView) ((InputHolder) viewer.binding.b).labelView).setText(viewer.getResources().getText(2131951814));
                }
                // The flip happens last, so both the reload and the icon choice above saw the old
                // value.
                viewer.showToolbar = !viewer.showToolbar;
                return;

            case 2: // Handle "Favorite" toggle logic
                // The file counts as a favorite when getFavorite returns its own path; the icon is
                // swapped to match the new state.
                if (AppUtils.getFavorite(viewer, viewer.document.getPath()).equals(viewer.document.getPath())) {
                    AppUtils.removeFavorite(viewer, viewer.document.getPath());
                    ((ImageView) ((InputHolder) viewer.binding.b).iconView1).setImageResource(2131231025);
                } else {
                    AppUtils.addFavorite(viewer, viewer.document.getPath());
                    ((ImageView) ((InputHolder) viewer.binding.b).iconView1).setImageResource(2131231017);
                }
                // The three static flags are set after either branch, so the change is flagged
                // whichever way it went.
                MyApplication.refreshFileList = true;
                MyApplication.flagR = true;
                MyApplication.refreshRecentList = true;
                return;

            case 3: // Handle "Share" PDF file logic
                int j = ActivityPdfViewer.requestCode;
                viewer.getClass();
                File file = new File(viewer.document.getPath());
                try {
                    // Try to share using file URI
                    Uri fromFile = Uri.fromFile(file);
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.setType("*/*");
                    intent2.putExtra("android.intent.extra.STREAM", fromFile);
                    intent2.addFlags(1);
                    viewer.startActivity(intent2);
                } catch (Exception e) {
                    // Fall back to a FileProvider content URI
                    Uri content = FileProvider.getUriForFile(viewer, viewer.getPackageName() + ".provider", file);
                    Intent intent3 = new Intent();
                    intent3.setAction("android.intent.action.SEND");
                    intent3.setType("*/*");
                    intent3.putExtra("android.intent.extra.STREAM", content);
                    intent3.addFlags(1);
                    viewer.startActivity(intent3);
                }
                return;

            default: // Open the options dialog
                int k = ActivityPdfViewer.requestCode;
                viewer.getClass();
                Dialog dialog = new Dialog(viewer);
                if (dialog.getWindow() != null) {
                    // The window feature is requested before setContentView, which the platform
                    // requires.
                    dialog.getWindow().requestFeature(1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setContentView(2131558510);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(-2, -2);
                    dialog.getWindow().setGravity(8388693);
                }
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                // Bind clicks to the options in the popup dialog
                dialog.findViewById(2131362322).setOnClickListener(new DialogActionClick(dialog, 0));
                // Each row gets its own listener; the PdfViewerDialogClick modes match the ones
                // handled there, and the first row goes to DialogActionClick.
                dialog.findViewById(2131362332).setOnClickListener(new PdfViewerDialogClick(viewer, dialog, 1));
                dialog.findViewById(2131362356).setOnClickListener(new PdfViewerDialogClick(viewer, dialog, 2));
                // While isFitWidth is set, the print row is hidden, although its listener is still
                // attached.
                if (viewer.isFitWidth) {
                    dialog.findViewById(2131362348).setVisibility(8);
                }
                dialog.findViewById(2131362348).setOnClickListener(new PdfViewerDialogClick(viewer, dialog, 3));
                dialog.findViewById(2131362334).setOnClickListener(new PdfViewerDialogClick(viewer, dialog, 4));
                dialog.findViewById(2131362321).setOnClickListener(new PdfViewerDialogClick(viewer, dialog, 0));

                // Show the dialog only while the activity is alive
                if (!viewer.isFinishing() && !viewer.isDestroyed()) {
                    // The popup is shown only while the activity is neither finishing nor
                    // destroyed.
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
