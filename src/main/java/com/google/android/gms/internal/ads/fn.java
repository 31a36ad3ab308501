package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jalnolin.docxviewer.documenteditor.ActivitySplash;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

/**
 * The splash banner's listener: a loaded banner is shown in its container, a failed one hides the
 * container; either way the splash goes on to its app-open ad.
 */
public final class fn extends AdListener {
    public final MyApplication application;
    public final ViewGroup container;
    public final ActivitySplash splash;
    public final AdView adView;

    public fn(MyApplication application, ViewGroup container, ActivitySplash splash, AdView adView) {
        this.application = application;
        this.container = container;
        this.splash = splash;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        container.removeAllViews();
        container.addView(adView);
        application.loadAppOpenAd(splash);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        container.removeAllViews();
        container.setVisibility(ViewGroup.GONE);
        application.loadAppOpenAd(splash);
    }
}
