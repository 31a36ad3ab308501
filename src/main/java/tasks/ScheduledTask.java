package tasks;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.adsplash.NoOpInitListener;

/**
 * Steps that screens post to a thread, by kind: 23 starts the ads SDK once consent allows ads (on
 * the splash's background executor). The camera's (25, before its preview session) and the text
 * to PDF screen's (26) UI refreshes change nothing further.
 */
public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduledTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 23) {
            MobileAds.initialize((Context) target, new NoOpInitListener());
        }
    }
}
