/*
 * Receives MediaScannerConnection completion callbacks without acting on them.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;

/**
 * Callback listener for MediaScannerConnection; does nothing when a scan completes.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * This value only chooses between two branches that both return at once.
     */
    public final int action;

    public ScanCompletedListener(int action) {
        this.action = action;
    }

    // Unused no-op handler
    private final void handleScanResult(Uri uri, String path) {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (action) {
            case 0:
                int i = ActivityPdfViewer.requestCode;
                return;
            default:
                return;
        }
    }
}
