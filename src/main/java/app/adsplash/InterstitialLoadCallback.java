/*
 * Load callback for interstitial ads: a successful load stores the ad on the application object
 * for later showing, and both success and failure clear interstitialLoading so the application can
 * request another.
 */
package app.adsplash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MyApplication app;

    public InterstitialLoadCallback(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        MyApplication current = MyApplication.instance;
        error.getMessage();
        this.app.interstitialLoading = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitial) {
        MyApplication app = this.app;
        app.interstitialAd = interstitial;
        app.interstitialLoading = false;
        MyApplication current = MyApplication.instance;
    }
}
