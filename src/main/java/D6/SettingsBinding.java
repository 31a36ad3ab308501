package D6;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of the settings screen, filled view by view after its lookups: the back button, the
 * rows (share, upgrade, rate, remove ads, feedback, privacy, restore, more apps), the upgrade
 * row's title, the current language's name and the version.
 */
public final class SettingsBinding {
    public final int kind;
    public ImageView backButton;
    public LinearLayout shareLayout;
    public LinearLayout upgradeLayout;
    public LinearLayout rateLayout;
    public LinearLayout removeAdsLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout privacyLayout;
    public LinearLayout restoreLayout;
    public LinearLayout moreAppsLayout;
    public TextView upgradeTitle;
    public TextView languageName;
    public TextView versionText;

    public SettingsBinding(int kind) {
        this.kind = kind;
    }
}
