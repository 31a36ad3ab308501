// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which cannot be had here: every ad
// load fails as "no fill" through the callback the app set, so the app goes on without ads.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Delivers a "no fill" failure on the main thread, as a failed network request would. */
    public static void failLater(AdLoadCallback<?> callback) {
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static void failLater(AdListener listener) {
        if (listener == null) {
            return;
        }
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
