/*
 * Runs one of four ActivityMain navigation steps when an ActionCallback completes, with the action
 * number chosen at construction. Action 0 opens the PDF maker in camera mode, 1 opens the premium
 * screen, 2 opens the search screen with "which" set to 1, and any other value opens settings.
 * Only action 0 sets a shared flag and starts its screen through the activity's result launcher;
 * the others use plain startActivity.
 */
package app.listeners;

import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMySearch;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySettings;

import app.adsplash.ActionCallback;
import app.binding.MainBinding;
import app.recent.AppSettings;

public final class MainMenuListener implements ActionCallback {
    public final int action;
    public final ActivityMain activity;

    public MainMenuListener(ActivityMain activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        final ActivityMain mainActivity = activity;
        switch (action) {
            case 0 -> {
                MainBinding mainBinding = ActivityMain.mainBinding;
                mainActivity.getClass();
                // The static flag is set before the launch, so it is already true when
                // ActivityPDFMaker starts.
                AppSettings.openCamera = true;
                final Intent intent = new Intent(mainActivity.getApplicationContext(), ActivityPDFMaker.class);
                // The "ActivityAction" extra names the mode the PDF maker opens in.
                intent.putExtra("ActivityAction", "CameraActivity");
                // Uses the registered launcher rather than startActivity, so a result can come
                // back to the main activity.
                mainActivity.settingsLauncher.launch(intent);
            }
            case 1 -> {
                MainBinding mainBinding = ActivityMain.mainBinding;
                mainActivity.getClass();
                Intent intent = new Intent(mainActivity, ActivityPremium.class);
                mainActivity.startActivity(intent);
            }
            case 2 -> {
                MainBinding mainBinding = ActivityMain.mainBinding;

                mainActivity.getClass();
                // The search screen receives "which" = 1 as an int extra.
                final Intent intent = new Intent(mainActivity, ActivityMySearch.class).putExtra("which", 1);
                mainActivity.startActivity(intent);
            }
            default -> {
                MainBinding mainBinding = ActivityMain.mainBinding;

                mainActivity.getClass();
                final Intent intent2 = new Intent(mainActivity, ActivitySettings.class);
                mainActivity.startActivity(intent2);
            }
        }
    }
}
