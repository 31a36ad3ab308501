package com.google.ads.mediation;

import android.app.Activity;

import app.adsplash.ActionCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

/**
 * The app's show callbacks for an interstitial (the build moved them into this package): when the
 * ad closes or cannot show, the cached ad is dropped, the time of this ad is kept for the
 * spacing rule, the waiting action runs once and the next ad is loaded.
 */
public final class d_2 extends FullScreenContentCallback {
    public final MyApplication app;
    public final Activity activity;

    public d_2(MyApplication app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        app.adShownFlag = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        app.previousInterstitialTime = System.currentTimeMillis();
        finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
    }

    private void finish() {
        app.adShownFlag = false;
        app.interstitialAd = null;
        ActionCallback callback = app.adCallback;
        if (callback != null) {
            callback.onComplete();
            app.adCallback = null;
        }
        app.loadInterstitialAd(activity);
    }
}
