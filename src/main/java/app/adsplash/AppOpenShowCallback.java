/*
 * Watches the app-open ad shown from the splash screen. Whether it is dismissed or fails to show,
 * it clears adShownFlag, runs and clears the pending adCallback so the splash navigates on, then
 * starts an interstitial load; a successful show sets the flag and records ShowAppOpen in
 * preferences.
 */
package app.adsplash;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class AppOpenShowCallback extends FullScreenContentCallback {

    public final AppOpenLoadCallback owner;

    public AppOpenShowCallback(AppOpenLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenLoadCallback cb = this.owner;
        MyApplication app = cb.app;
        app.adShownFlag = false;
        app.interstitialCounter = 0;
        int tsec = app.getResponseData().gettSec().intValue();
        // Backdates the last interstitial time by half of tSec seconds, so half that interval
        // already counts as elapsed; e.g. tSec 30 gives 30 * 1000 / 2 = 15,000 ms before now.
        app.previousInterstitialTime = System.currentTimeMillis() - (tsec * 1000 / 2);
        MyApplication current = MyApplication.instance;
        ActionCallback callback = cb.app.adCallback;
        // Cleared after onComplete() so a second callback cannot navigate again.
        if (callback != null) {
            callback.onComplete();
            cb.app.adCallback = null;
        }
        cb.app.loadInterstitialAd(cb.splash);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenLoadCallback cb = this.owner;
        cb.app.adShownFlag = false;
        MyApplication current = MyApplication.instance;
        error.getMessage();
        ActionCallback callback = cb.app.adCallback;
        if (callback != null) {
            callback.onComplete();
            cb.app.adCallback = null;
        }
        // Runs after adCallback, so the interstitial load begins once navigation has been
        // triggered.
        cb.app.loadInterstitialAd(cb.splash);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyApplication current = MyApplication.instance;
        AppOpenLoadCallback cb = this.owner;
        MyApplication app = cb.app;
        app.adShownFlag = true;
        app.appContext.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("ShowAppOpen", true).apply();
    }
}
