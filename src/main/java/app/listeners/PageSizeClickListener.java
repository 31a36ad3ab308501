/*
 * Handles clicks for ActivitySelectPageSize. Type 0 runs the activity's back handling. Any other
 * type asks the application to show an interstitial, passing a TaskDispatcher built with code 29
 * and the activity as the follow-up action.
 */
package app.listeners;

import android.view.View;

import app.task.TaskDispatcher;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectPageSize;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class PageSizeClickListener implements View.OnClickListener {
    public final int type;
    public final ActivitySelectPageSize activity;

    public PageSizeClickListener(ActivitySelectPageSize activitySelectPageSize, int i) {
        this.type = i;
        this.activity = activitySelectPageSize;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = ActivitySelectPageSize.NONE;
                this.activity.onBackPressed();
                return;
            default:
                int i2 = ActivitySelectPageSize.NONE;
                ActivitySelectPageSize activitySelectPageSize = this.activity;
                activitySelectPageSize.getClass();
                // Whatever happens next goes through the TaskDispatcher passed here, so nothing
                // else runs in this method after the call.
                MyApplication.getInstance().showInterstitial(activitySelectPageSize, new TaskDispatcher(29, activitySelectPageSize));
                return;
        }
    }
}
