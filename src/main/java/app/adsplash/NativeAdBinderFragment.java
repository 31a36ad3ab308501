/*
 * Binds a loaded native ad into a ViewGroup owned by a FragmentActivity: it keeps the ad on the
 * application object, inflates and fills an ad view through populateNativeAdView, and swaps it in
 * after removing the container's existing children.
 */
package app.adsplash;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class NativeAdBinderFragment implements NativeAd.OnNativeAdLoadedListener {

    public final MyApplication app;
    public final FragmentActivity activity;
    public final ViewGroup container;

    public NativeAdBinderFragment(MyApplication app, FragmentActivity activity, ViewGroup container) {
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
