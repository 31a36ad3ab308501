/*
 * Runnable used by the exit thank-you screen to show a native ad inside its ad_layout container.
 * Mode 0 does no UI work itself: it re-posts a mode-1 instance through runOnUiThread, so it can be
 * scheduled from any thread while the ad view is touched only on the main thread. Any non-zero
 * mode loads the ad directly.
 */
package app.listeners;

import android.view.ViewGroup;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExitThankYou;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

public final class ExitThankYouRunnable implements Runnable {
    public final int mode;
    public final ActivityExitThankYou thankYouActivity;

    public ExitThankYouRunnable(ActivityExitThankYou thankYouActivity, int mode) {
        this.mode = mode;
        this.thankYouActivity = thankYouActivity;
    }

    @Override
    public final void run() {
        ActivityExitThankYou thankYouActivity = this.thankYouActivity;
        switch (mode) {
            case 0:
                int i = ActivityExitThankYou.DEFAULT_POSITION;
                thankYouActivity.getClass();
                thankYouActivity.runOnUiThread(new ExitThankYouRunnable(thankYouActivity, 1));
                break;
            default:
                int i2 = ActivityExitThankYou.DEFAULT_POSITION;
                thankYouActivity.getClass();
                MyApplication app = MyApplication.getInstance();
                // findViewById returns null if the current layout has no ad_layout view, and the
                // result is handed to showNativeAd unchecked.
                ViewGroup adContainer = thankYouActivity.findViewById(R.id.ad_layout);
                app.showNativeAd(thankYouActivity, adContainer);
                break;
        }
    }
}
