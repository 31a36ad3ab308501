/*
 * Handles a successful AppUpdateInfo lookup in one of two ways, chosen by the type given at
 * construction. Type 0 calls the owner's onUpdateDownloaded when the install status is 11, and any
 * other type starts a flexible update flow when one is available. The owner's second field must
 * hold the AppUpdateManager and its first field the ActivityMain that receives the result.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;

import app.room.AnalyticsLogger;

public final class IntentSenderSuccessListener implements OnSuccessListener {
    /**
     * Selects the branch in onSuccess: 0 runs the downloaded check, and every other value runs the
     * update-flow start.
     */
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
        // The success result is cast to AppUpdateInfo, so any other result type throws
        // ClassCastException.
        AppUpdateInfo appUpdaterUtils2 = (AppUpdateInfo) obj;
        switch (i) {
            case 0:
                appUpdaterUtils.getClass();
                // onUpdateDownloaded runs only when the install status is 11 (downloaded). Other
                // values are ignored.
                if (appUpdaterUtils2.installStatus() == 11) {
                    appUpdaterUtils.onUpdateDownloaded();
                    return;
                }
                return;
            default:
                appUpdaterUtils.getClass();
                boolean z = appUpdaterUtils2.updateAvailability() == 2;
                // The flow starts only when an update is available (2) and a flexible update (0)
                // is allowed. The result returns to ActivityMain with request code 500.
                if (z && appUpdaterUtils2.isUpdateTypeAllowed(0)) {
                    try {
                        // These casts require the owner's pair to hold exactly these types. A
                        // mismatch throws ClassCastException, which the catch below does not
                        // handle.
                        AppUpdateManager updateManager = (AppUpdateManager) appUpdaterUtils.second;
                        ActivityMain activity = (ActivityMain) appUpdaterUtils.first;
                        updateManager.startUpdateFlowForResult(appUpdaterUtils2, 0, activity, 500);
                    } catch (IntentSender.SendIntentException e) {
                        // A SendIntentException is only printed, so the flow does not start and
                        // nothing else is told.
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
