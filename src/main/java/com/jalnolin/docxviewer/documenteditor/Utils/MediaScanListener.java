package com.jalnolin.docxviewer.documenteditor.Utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Told when the media scanner has indexed a saved file; nothing more is done with it. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
