package com.jalnolin.docxviewer.documenteditor.Utils;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;

import app.room.AnalyticsLogger;
import o4.k;

/**
 * One class serves two success callbacks, chosen by type. Type 0 checks for a finished download,
 * and any other value starts the update flow.
 */
public final class IntentSenderSuccessListener implements J3.g_2 {
    public final int type;
    public final AnalyticsLogger owner;

    public IntentSenderSuccessListener(AnalyticsLogger appUpdaterUtilsManager, int i) {
        this.type = i;
        this.owner = appUpdaterUtilsManager;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.type;
        AnalyticsLogger appUpdaterUtils = this.owner;
        o4.a_2 appUpdaterUtils2 = (o4.a_2) obj;
        switch (i) {
            case 0:
                appUpdaterUtils.getClass();
                // onUpdateDownloaded runs only when b is 11. Other values are ignored.
                if (appUpdaterUtils2.b == 11) {
                    appUpdaterUtils.onUpdateDownloaded();
                    return;
                }
                return;
            default:
                appUpdaterUtils.getClass();
                boolean z = appUpdaterUtils2.a == 2;
                k.a();
                PendingIntent pendingIntent = appUpdaterUtils2.c;
                // The flow starts only when a is 2 and a PendingIntent exists. The result returns
                // to ActivityMain with request code 500.
                if (z && pendingIntent != null) {
                    try {
                        o4.d_2 updateManager = (o4.d_2) appUpdaterUtils.updateManager;
                        ActivityMain activity = (ActivityMain) appUpdaterUtils.activity;
                        updateManager.getClass();
                        k.a();
                        // The update flow is started only once per update info
                        if (!appUpdaterUtils2.d) {
                            appUpdaterUtils2.d = true;
                            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 500, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
