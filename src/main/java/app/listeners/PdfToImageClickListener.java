/*
 * Handles ActivityPDFToImage buttons: mode 0 closes the screen, and any other mode leads to the
 * image viewer through showInterstitial.
 */
package app.listeners;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class PdfToImageClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPDFToImage imageActivity;

    public PdfToImageClickListener(ActivityPDFToImage activityPDFToImage, int n) {
        this.mode = n;
        this.imageActivity = activityPDFToImage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        switch (this.mode) {
            case 0:
                i = ActivityPDFToImage.DEFAULT_MODE;
                this.imageActivity.finish();
                return;
            default:
                expandevent();
        }
    }

    private void expandevent() {
        // Nothing happens while savedPaths is null or empty.
        if (this.imageActivity.savedPaths != null && !this.imageActivity.savedPaths.isEmpty()) {
            // Premium users get a mode-1 callback that opens the viewer directly; others get mode
            // 0, which calls showInterstitial a second time before the viewer opens.
            if (MyApplication.getInstance().isPremiumPurchased()) {
                MyApplication.getInstance().showInterstitial(this.imageActivity, new PdfToImageActionCallback(this.imageActivity, 1));
            } else {
                MyApplication.getInstance().showInterstitial(this.imageActivity, new PdfToImageActionCallback(this.imageActivity, 0));
            }
        }
    }
}
