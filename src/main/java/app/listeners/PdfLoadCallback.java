package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Callback handler for PDF document loading events.
 * Manages completion (dismissing the progress state) and error (displaying messages or cleaning up) scenarios.
 */
public final class PdfLoadCallback implements OnErrorListener, OnLoadCompleteListener {

    public final Holder activityHolder;
    public final BottomSheetDialog dialog;

    public PdfLoadCallback(Holder activityHolder, BottomSheetDialog dialog) {
        this.activityHolder = activityHolder;
        this.dialog = dialog;
    }

    // Dismisses the dialog if it is still showing and the activity is not finishing.
    @Override
    public void loadComplete(int nbPages) {
        BottomSheetDialog dialog = this.dialog;
        // The dialog must be non-null here. Only onError checks it for null.
        if (dialog.isShowing() && !((ActivityPdfPreview) this.activityHolder.activity).isFinishing()) {
            dialog.dismiss();
        }
    }

    // Invoked when a loading error occurs.
    @Override
    public void onError(Throwable th) {
        th.getMessage();
        
        // Case 1: Wrong or missing password provided.
        if (th.getMessage() != null && th.getMessage().contains("Password required or incorrect password")) {
            ActivityPdfPreview activity = (ActivityPdfPreview) this.activityHolder.activity;
            Toast.makeText(activity, activity.getString(2131951940), 0).show();
        } 
        // Case 2: General loading failure. Close the dialog to unblock the UI.
        else {
            BottomSheetDialog dialog = this.dialog;
            // No dismiss is attempted once the activity is finishing.
            if (dialog != null && dialog.isShowing() && !((ActivityPdfPreview) this.activityHolder.activity).isFinishing()) {
                dialog.dismiss();
            }
        }
    }
}
