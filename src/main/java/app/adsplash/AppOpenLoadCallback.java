/*
 * Handles the app-open ad requested from the splash screen. On success it starts the splash native
 * ad, attaches a show callback and shows the ad at once; on failure it starts the native and
 * interstitial loads and runs the pending adCallback itself, then clears it, so the splash moves
 * on without an ad.
 */
package app.adsplash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalnolin.docxviewer.documenteditor.ActivitySplash;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final MyApplication app;
    public final ActivitySplash splash;

    public AppOpenLoadCallback(MyApplication app, ActivitySplash splash) {
        this.app = app;
        this.splash = splash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        ActivitySplash splash = this.splash;
        MyApplication app = this.app;
        app.loadNativeAdForSplash(splash);
        app.loadInterstitialAd(splash);
        ActionCallback callback = app.adCallback;
        if (callback != null) {
            callback.onComplete();
            app.adCallback = null;
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        MyApplication current = MyApplication.instance;
        ActivitySplash splash = this.splash;
        this.app.loadNativeAdForSplash(splash);
        // Set before show() so that dismissal or a show failure reaches AppOpenShowCallback, which
        // runs adCallback.
        ad.setFullScreenContentCallback(new AppOpenShowCallback(this));
        ad.show(splash);
    }
}
