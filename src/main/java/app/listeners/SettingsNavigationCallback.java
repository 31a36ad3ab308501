/*
 * Runs the step after the interstitial flow started from the settings screen. When onComplete is
 * called, it starts a screen from ActivitySettings: ActivityPremium for type 0, and
 * ActivityLanguage for any other type. The language screen receives the extra which with the value
 * setting.
 */
package app.listeners;

import android.content.Intent;

import app.adsplash.ActionCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLanguage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySettings;

public final class SettingsNavigationCallback implements ActionCallback {
    /**
     * 0 selects the premium screen; every other value selects the language screen.
     */
    public final int type;
    public final ActivitySettings settings;

    public SettingsNavigationCallback(ActivitySettings activitySettings, int i) {
        this.type = i;
        this.settings = activitySettings;
    }

    @Override // app.adsplash.ActionCallback
    public final void onComplete() {
        switch (this.type) {
            case 0:
                ActivitySettings activitySettings = this.settings;
                int i = ActivitySettings.NONE;
                activitySettings.getClass();
                activitySettings.startActivity(new Intent(activitySettings, (Class<?>) ActivityPremium.class));
                return;
            default:
                ActivitySettings activitySettings2 = this.settings;
                int i2 = ActivitySettings.NONE;
                activitySettings2.getClass();
                activitySettings2.startActivity(new Intent(activitySettings2, (Class<?>) ActivityLanguage.class).putExtra("which", "setting"));
                return;
        }
    }
}
