package app.adsplash;

import android.content.Context;

import consent.ConfigProvider;
import consent.AdConfig;

/**
 * Wraps the shared AdConfig. A consent update with any outcome clears inProgress.
 */
public final class ConsentHolder implements callbacks.ConsentCallback {

    public static ConsentHolder instance;
    public final AdConfig config;

    public ConsentHolder(AdConfig config) {
        this.config = config;
    }

    @Override
    public void onConsentUpdate(results.LoadResult result) {
        AdConfig config = this.config;
        // Written under config.lock so readers holding the same lock see the cleared flag.
        synchronized (config.lock) {
            config.inProgress = false;
        }
    }

    /**
     * Reads the config from the context's ads client provider instead of taking one.
     */
    public ConsentHolder(Context context) {
        AdConfig loaded = (AdConfig) ((ConfigProvider) consent.AdsClientProvider.get(context).configProvider).get();
        this.config = loaded;
    }
}
