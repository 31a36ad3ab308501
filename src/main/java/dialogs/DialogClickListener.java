package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import app.listeners.ToolbarClickListener;

/**
 * The "yes" of the confirmations that leave a screen, by kind: 1 the camera, whose scanned pages
 * are dropped; 2 the image filter, whose changes are dropped; 3 the PDF maker; 4 text to PDF, whose
 * text is saved as a PDF first (the export closes the screen with the file).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4) {
            new ToolbarClickListener((ActivityTextToPDF) activity, 8).onClick(null);
            return;
        }
        if (kind == 1) {
            BufferedImagesHelper.clearBufferedImages();
        }
        activity.finish();
    }
}
