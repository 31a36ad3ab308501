/*
 * Completion callback in ActivityPDFToImage's route to the image viewer. Mode 0 calls
 * showInterstitial again with a mode-1 callback, and mode 1 opens ActivityImageViewer with the
 * activity's saved image paths.
 */
package app.listeners;

import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.adsplash.ActionCallback;

public final class PdfToImageActionCallback implements ActionCallback {
    public final int mode;
    public final ActivityPDFToImage activity;

    public PdfToImageActionCallback(ActivityPDFToImage activityPDFToImage, int n) {
        this.mode = n;
        this.activity = activityPDFToImage;
    }

    @Override // app.adsplash.ActionCallback
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                displayImage();
                break;
            default:
                normal();
        }
    }

    private void displayImage() {
        int i = ActivityPDFToImage.DEFAULT_MODE;
        // Passes a new mode-1 instance, so the viewer is opened from that callback and not from
        // this one.
        MyApplication.getInstance().showInterstitial(this.activity, new PdfToImageActionCallback(this.activity, 1));
    }

    private void normal() {
        int i = ActivityPDFToImage.DEFAULT_MODE;
        Intent intent = new Intent(this.activity, ActivityImageViewer.class);
        // savedPaths is read when the viewer is opened, so the viewer gets whatever the list holds
        // at that moment.
        intent.putStringArrayListExtra("file_paths", this.activity.savedPaths);
        this.activity.startActivity(intent);
    }
}
