/*
 * Preloads a native ad without showing it: the loaded ad is kept on the application object and
 * nativeLoading is cleared so a later load can start.
 */
package app.adsplash;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class NativeAdStorer implements NativeAd.OnNativeAdLoadedListener {

    public final MyApplication app;

    public NativeAdStorer(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MyApplication app = this.app;
        app.nativeAd = nativeAd;
        app.nativeLoading = false;
    }
}
