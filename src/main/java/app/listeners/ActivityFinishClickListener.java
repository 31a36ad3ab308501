/*
 * Click handler for the exit thank-you screen, with the behaviour chosen by the mode passed to the
 * constructor: modes 0 and 1 only finish this activity, while any other mode shuts down the whole
 * app.
 */
package app.listeners;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExitThankYou;

public final class ActivityFinishClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls through to the shutdown
     * path.
     */
    public final int mode;
    public final ActivityExitThankYou activity;

    public ActivityFinishClickListener(ActivityExitThankYou activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityExitThankYou activity = this.activity;
        switch (mode) {
            case 0:
                int i = ActivityExitThankYou.DEFAULT_POSITION;
                activity.finish();
                break;
            case 1:
                int i2 = ActivityExitThankYou.DEFAULT_POSITION;
                activity.finish();
                break;
            default:
                int i3 = ActivityExitThankYou.DEFAULT_POSITION;
                // Close every task of the app and end the process
                activity.finish();
                // finishAffinity closes the activities below this one in the same task, and
                // finishAndRemoveTask drops the task from recents; System.exit(0) then ends the
                // process, so nothing after it in this branch runs.
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                System.gc();
                System.exit(0);
                break;
        }
    }
}
