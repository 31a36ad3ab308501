package com.jalnolin.docxviewer.documenteditor.Utils;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.room.AnalyticsLogger;

/**
 * Holds one AnalyticsLogger, fixed at construction, and tells it when an update has finished
 * downloading.
 */
public final class ClientHolder implements InstallStateUpdatedListener {
    public final AnalyticsLogger client;

    public ClientHolder(AnalyticsLogger appUpdaterUtils) {
        this.client = appUpdaterUtils;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // 11 is InstallStatus.DOWNLOADED.
        if (state.installStatus() == 11) {
            client.onUpdateDownloaded();
        }
    }
}
