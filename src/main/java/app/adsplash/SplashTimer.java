/*
 * Three-second splash countdown ticking each second. Each tick stores the whole seconds left plus
 * one in startTime, e.g. 2,400 ms gives 2 + 1 = 3; on finish startTime drops to 0 and remote
 * config is fetched only if consent handling already marked the splash initialized.
 */
package app.adsplash;

import android.os.CountDownTimer;

import com.jalnolin.docxviewer.documenteditor.ActivitySplash;

import java.util.concurrent.TimeUnit;

public final class SplashTimer extends CountDownTimer {

    public final ActivitySplash splash;

    public SplashTimer(ActivitySplash activity) {
        super(3000L, 1000L);
        this.splash = activity;
    }

    @Override
    public final void onFinish() {
        ActivitySplash activity = this.splash;
        activity.startTime = 0L;
        if (activity.initialized.get()) {
            activity.fetchRemoteConfig();
        }
    }

    @Override
    public final void onTick(long remaining) {
        this.splash.startTime = TimeUnit.MILLISECONDS.toSeconds(remaining) + 1L;
    }
}
