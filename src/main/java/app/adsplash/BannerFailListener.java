/*
 * Falls back from a failed banner load: it empties and hides the container, then asks the
 * application to load a native ad for the same FragmentActivity. Both mode values run identical
 * steps, so the mode passed in does not change behaviour.
 */
package app.adsplash;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class BannerFailListener extends AdListener {

    public final int mode;
    public final MyApplication app;
    public final ViewGroup container;
    public final FragmentActivity activity;

    public BannerFailListener(MyApplication app, ViewGroup container, FragmentActivity activity, int mode) {
        this.mode = mode;
        this.app = app;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        FragmentActivity activity = this.activity;
        MyApplication app = this.app;
        ViewGroup container = this.container;
        switch (this.mode) {
            case 0: {
                MyApplication current = MyApplication.instance;
                error.getMessage();
                container.removeAllViews();
                // GONE removes the slot from layout, so no blank space remains while the native ad
                // loads.
                container.setVisibility(View.GONE);
                app.loadNativeAd(activity);
                break;
            }
            default: {
                MyApplication current = MyApplication.instance;
                error.getMessage();
                container.removeAllViews();
                container.setVisibility(View.GONE);
                app.loadNativeAd(activity);
                break;
            }
        }
    }
}
