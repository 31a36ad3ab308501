/*
 * Video lifecycle callbacks with every default left unchanged.
 */
package app.adsplash;

import com.google.android.gms.ads.VideoController;

public final class NoOpVideoCallback extends VideoController.VideoLifecycleCallbacks {
}
