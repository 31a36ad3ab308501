/*
 * Shows a loaded native ad in any ViewGroup of a FragmentActivity: the ad is stored on the
 * application object, the ad layout is inflated with the container as parent but not attached,
 * filled by populateNativeAdView, and then becomes the container's only child.
 */
package app.adsplash;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final MyApplication app;
    public final FragmentActivity activity;
    public final ViewGroup container;

    public NativeAdBinder(MyApplication app, FragmentActivity activity, ViewGroup container) {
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
