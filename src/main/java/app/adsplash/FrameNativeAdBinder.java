/*
 * Receives a loaded native ad for a FrameLayout slot in a FragmentActivity: it stores the ad on
 * the application object, inflates the ad layout against the container without attaching it, fills
 * it through populateNativeAdView and replaces the container's children with it.
 */
package app.adsplash;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class FrameNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final MyApplication app;
    public final FragmentActivity activity;
    public final FrameLayout container;

    public FrameNativeAdBinder(MyApplication app, FragmentActivity activity, FrameLayout container) {
        this.app = app;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.app.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(2131558468, this.container, false);
        MyApplication.populateNativeAdView(nativeAd, adView);
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
