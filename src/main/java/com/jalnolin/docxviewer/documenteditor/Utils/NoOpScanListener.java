/*
 * Media-scanner completion callback whose handler does nothing with the scanned path or Uri.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
    }
}
