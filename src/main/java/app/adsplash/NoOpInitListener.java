/*
 * Listener for ads SDK initialization that does nothing when initialization completes, so the
 * reported adapter status is ignored.
 */
package app.adsplash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
