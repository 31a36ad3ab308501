/*
 * Receives a loaded native ad, keeps it on the application object, and shows it by inflating an ad
 * view against the container, filling it through the shared populate helper and swapping it into
 * the container.
 */
package app.adsplash;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

/**
 * Native ad binder for plain Activities. It inflates a different layout resource from the FragmentActivity
 * binders.
 */
public final class ActivityNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final MyApplication app;
    public final Activity activity;
    public final ViewGroup container;

    public ActivityNativeAdBinder(MyApplication app, Activity activity, ViewGroup container) {
        this.app = app;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.app.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(2131558469, this.container, false);
        MyApplication.populateNativeAdView(nativeAd, adView);
        // Clearing first leaves only the new ad view in the container when a later load replaces
        // an earlier one.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
