package com.jalnolin.docxviewer.documenteditor.Utils;

import app.room.AnalyticsLogger;

/**
 * Holds one AnalyticsLogger, fixed at construction.
 */
public final class ClientHolder {
    public final AnalyticsLogger client;

    public ClientHolder(AnalyticsLogger appUpdaterUtils) {
        this.client = appUpdaterUtils;
    }
}
