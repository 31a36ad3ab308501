/*
 * Reacts to a failed ad load by emptying and hiding the container, then asking the application to
 * load a native ad for the same activity instead. The mode chosen at construction only decides the
 * casts and which loadNativeAd overload is used; both branches otherwise take the same steps in
 * the same order.
 */
package app.adsplash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

/**
 * Failure fallback with two modes. Mode 0 needs a FrameLayout container and an FragmentActivity activity; any
 * other mode accepts any ViewGroup and Activity.
 */
public final class AdFailListener extends AdListener {

    public final int mode;
    public final MyApplication app;
    public final ViewGroup container;
    public final Activity activity;

    public AdFailListener(MyApplication app, ViewGroup container, Activity activity, int mode) {
        this.mode = mode;
        this.app = app;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Activity activity = this.activity;
        MyApplication app = this.app;
        ViewGroup container = this.container;
        switch (this.mode) {
            case 0: {
                MyApplication current = MyApplication.instance;
                error.getMessage();
                FrameLayout wrapper = (FrameLayout) container;
                wrapper.removeAllViews();
                // GONE rather than INVISIBLE, so the empty slot takes no layout space while the
                // fallback native ad loads.
                wrapper.setVisibility(View.GONE);
                // The cast also requires the activity to be an FragmentActivity in mode 0.
                app.loadNativeAd((FragmentActivity) activity);
                break;
            }
            default: {
                MyApplication current = MyApplication.instance;
                error.getMessage();
                container.removeAllViews();
                container.setVisibility(View.GONE);
                // Passes the plain Activity, so this branch uses the loadNativeAd overload that
                // takes an Activity rather than a FragmentActivity.
                app.loadNativeAd(activity);
                break;
            }
        }
    }
}
