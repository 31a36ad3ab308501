/*
 * Tracks a cached app-open ad while it is on screen. Showing sets the application's adShownFlag
 * and records ShowAppOpen in the GetAppWiseSettingData preferences; dismissal or a failure to show
 * drops the spent ad, clears the flag and at once starts loading the next ad for the same
 * activity, so the manager soon holds a fresh one.
 */
package app.adsplash;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import tasks.ActionRunnable;

public final class AppOpenDisplayCallback extends FullScreenContentCallback {

    public final AppOpenManager owner;
    public final ActionRunnable action;
    public final Activity activity;

    public AppOpenDisplayCallback(AppOpenManager owner, ActionRunnable action, Activity activity) {
        this.owner = owner;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager owner = this.owner;
        // The reference is dropped before reloading; otherwise loadAd would still see a non-null
        // ad under four hours old and skip the request.
        owner.ad = null;
        owner.app.adShownFlag = false;
        MyApplication current = MyApplication.instance;
        this.action.getClass();
        owner.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenManager owner = this.owner;
        owner.ad = null;
        owner.app.adShownFlag = false;
        MyApplication current = MyApplication.instance;
        error.getMessage();
        this.action.getClass();
        owner.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyApplication current = MyApplication.instance;
        AppOpenManager owner = this.owner;
        MyApplication app = owner.app;
        app.adShownFlag = true;
        app.appContext.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("ShowAppOpen", true).apply();
    }
}
