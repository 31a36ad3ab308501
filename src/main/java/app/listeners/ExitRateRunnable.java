package app.listeners;

import android.view.ViewGroup;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExitRate;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

/**
 * A utility class for delayed or background actions related to ActivityExitRate.
 */
public final class ExitRateRunnable implements Runnable {
    public final int action;
    public final ActivityExitRate rate;

    public ExitRateRunnable(ActivityExitRate rate, int action) {
        this.action = action;
        this.rate = rate;
    }

    @Override
    public final void run() {
        ActivityExitRate rate = this.rate;
        switch (this.action) {
            case 0:
                int i = ActivityExitRate.DEFAULT_POSITION;
                rate.getClass();
                // Re-run on the UI thread with action 1
                rate.runOnUiThread(new ExitRateRunnable(rate, 1));
                return;

            default:
                int j = ActivityExitRate.DEFAULT_POSITION;
                rate.getClass();
                // Pass the container view in the layout to the application
                MyApplication.getInstance().showNativeAd(rate, (ViewGroup) rate.findViewById(2131362136));
        }
    }
}
