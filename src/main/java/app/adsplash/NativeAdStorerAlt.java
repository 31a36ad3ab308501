/*
 * Stores a preloaded native ad on the application object without displaying it, and clears
 * nativeLoading so the next native request is not blocked.
 */
package app.adsplash;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class NativeAdStorerAlt implements NativeAd.OnNativeAdLoadedListener {

    public final MyApplication app;

    public NativeAdStorerAlt(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MyApplication app = this.app;
        app.nativeAd = nativeAd;
        app.nativeLoading = false;
    }
}
