/*
 * Carries two button paths in one class, chosen by which interface calls it. The DialogInterface
 * click closes the alert and opens this app's own page in system settings. The View click reads
 * the password field, answers empty or space-holding input with a toast, and otherwise closes the
 * sheet and loads the preview's PDF again with that password. Each path casts target to its own
 * type, so the target passed in decides which onClick can run.
 */
package actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.CodecHandler;
import callbacks.TaskCallback;
import holders.InputHolder;
import tasks.ActionRunnable;

/**
 * Dialog buttons by kind. 0: the PDF preview's password prompt confirms, and the preview loads
 * again with the password (target the preview's CodecHandler). 1: the permission screen's dialog
 * opens the app's system settings through the screen's settings launcher.
 */
public final class DialogActionListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final InputHolder binding;
    public final BottomSheetDialog dialog;

    /**
     * Short form for the settings alert, which needs neither the input binding nor the bottom
     * sheet.
     */
    public DialogActionListener(int kind, Object target) {
        this(kind, target, null, null);
    }

    public DialogActionListener(int kind, Object target, InputHolder binding, BottomSheetDialog dialog) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        ActivityPermission activity = (ActivityPermission) target;
        // The package scheme limits the settings page to this app's own entry, found from the
        // activity's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // Started through the activity's launcher, so the result comes back to the permission
        // screen.
        activity.settingsLauncher.launch(intent);
    }

    @Override
    public void onClick(View view) {
        // target is a CodecHandler whose own target is the preview screen.
        ActivityPdfPreview preview = (ActivityPdfPreview) ((CodecHandler) target).target;
        String password = com.google.android.gms.internal.play_billing.f0_2.g((EditText) binding.inputField);
        // Only an empty string fails here; a password of only spaces passes and is then stopped by
        // the space check.
        if (password.length() <= 0) {
            Toast.makeText(preview, preview.getString(R.string.please_provide_pdf_password), Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.contains(" ")) {
            Toast.makeText(preview, preview.getString(R.string.password_cannot_contain_spaces), Toast.LENGTH_SHORT).show();
            return;
        }
        // The sheet closes only once the password is accepted, so a rejected entry leaves it open
        // for another try.
        dialog.dismiss();
        // A new configurator for the same file; the view options are set again, and only load()
        // starts rendering.
        PDFView.Configurator load = ((PDFView) preview.binding.first).fromFile(preview.file);
        load.enableSwipe(false).enableDoubletap(true).enableAnnotationRendering(true).enableAntialiasing(true).password(password);
        // Page changes, errors and taps go to new handlers; the error handler is tied to this
        // preview screen.
        load.onPageChange(new ActionRunnable(28)).onError(new CodecHandler(2, preview)).onTap(new TaskCallback(28));
        load.load();
    }
}
