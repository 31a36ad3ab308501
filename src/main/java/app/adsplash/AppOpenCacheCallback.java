/*
 * Load callback for the app-open ad that AppOpenManager caches: on success it stores the ad and
 * stamps loadTime with the current wall-clock milliseconds, which the manager later compares
 * against its four-hour limit. Both outcomes clear the loading flag, so a new load can be started.
 */
package app.adsplash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.util.Date;

public final class AppOpenCacheCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager owner;

    public AppOpenCacheCallback(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.owner.loading = false;
        MyApplication current = MyApplication.instance;
        error.getMessage();
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenManager owner = this.owner;
        owner.ad = ad;
        owner.loading = false;
        owner.loadTime = new Date().getTime();
        MyApplication current = MyApplication.instance;
    }
}
