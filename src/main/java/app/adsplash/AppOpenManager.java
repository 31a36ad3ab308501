/*
 * Keeps one app-open ad cached for reuse. The constructor starts a load at once; loadAd requests
 * only when ads are permitted, no load is in flight and no fresh ad is held, and showIfAvailable
 * shows a fresh ad through AppOpenDisplayCallback or else requests one. The ad, loading and
 * loadTime fields are written back by the callbacks.
 */
package app.adsplash;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.util.Date;

import tasks.ActionRunnable;

public final class AppOpenManager {

    public final MyApplication app;
    public AppOpenAd ad;
    public boolean loading;
    public long loadTime;

    public AppOpenManager(MyApplication app, Activity activity) {
        this.app = app;
        this.ad = null;
        this.loading = false;
        this.loadTime = 0L;
        loadAd(activity);
    }

    public final void loadAd(Activity activity) {
        MyApplication app = this.app;
        // Any one of these turns app-open ads off: a premium purchase, missing response data,
        // adsAllowed false, appA equal to 0, appV equal to 27, or an ad unit tag that is empty or
        // the literal text null in any case.
        if (app.isPremiumPurchased() || app.getResponseData() == null
                || !app.adsAllowed.get()
                || app.getResponseData().getAppA().intValue() == 0
                || app.getResponseData().getAppV().intValue() == 27
                || app.getResponseData().getgAoTag().isEmpty()
                || app.getResponseData().getgAoTag().equalsIgnoreCase("null")) {
            return;
        }
        // A cached ad is reused for up to four hours.
        if (this.loading || (this.ad != null && new Date().getTime() - this.loadTime < 14400000L)) {
            return;
        }
        // Set before the request so overlapping calls return early until AppOpenCacheCallback
        // clears it.
        this.loading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity, app.getResponseData().getgAoTag(), request, new AppOpenCacheCallback(this));
    }

    public final void showIfAvailable(Activity activity) {
        ActionRunnable callback = new ActionRunnable(26);
        MyApplication app = this.app;
        if (app.isPremiumPurchased() || app.getResponseData() == null || !app.adsAllowed.get()
                || app.getResponseData().getAppA().intValue() == 0
                || app.getResponseData().getAppV().intValue() == 27
                || app.getResponseData().getgAoTag().isEmpty()
                || app.getResponseData().getgAoTag().equalsIgnoreCase("null")) {
            return;
        }
        // Nothing is shown while another full-screen ad is marked as on screen.
        if (app.adShownFlag) {
            MyApplication current = MyApplication.instance;
            return;
        }
        // Example: an ad loaded 3 hours ago (10,800,000 ms) is shown; one loaded 5 hours ago fails
        // the 14,400,000 ms check, and loadAd then requests a replacement because the same age
        // test there also fails.
        if (this.ad != null && new Date().getTime() - this.loadTime < 14400000L) {
            MyApplication current = MyApplication.instance;
            this.ad.setFullScreenContentCallback(new AppOpenDisplayCallback(this, callback, activity));
            this.ad.show(activity);
        } else {
            MyApplication current = MyApplication.instance;
            loadAd(activity);
        }
    }
}
