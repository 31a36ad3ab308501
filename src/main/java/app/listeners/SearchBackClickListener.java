/*
 * Back-button listener for the search screen: both branches send the click through the activity's
 * back dispatcher, so any registered back callbacks run first.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMySearch;

public final class SearchBackClickListener implements View.OnClickListener {

    /**
     * Chooses between two branches that behave identically.
     */
    public final int mode;
    public final ActivityMySearch activity;

    public SearchBackClickListener(ActivityMySearch activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        switch (mode) {
            case 0:
                int initialTab = ActivityMySearch.initialTab;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                 initialTab = ActivityMySearch.initialTab;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
