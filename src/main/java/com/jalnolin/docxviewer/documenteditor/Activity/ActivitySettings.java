/*
 * Builds the settings screen. onCreate checks that each required row and label exists, copies them
 * into a SettingsBinding, and gives each row a SettingsClickListener with its own integer
 * argument. It also creates the shared ConsentHolder on first use, loads a banner into
 * bannerContainer, registers a back-press callback, and shows the upgrade row only when the
 * consent status equals 3. onResume runs each time the screen returns to the front. It shows the
 * description of the language entry whose ratio equals the stored "Language" preference, and it
 * switches between the remove-ads and restore rows based on isPremiumPurchased. onCreate sets the
 * binding before the first onResume, which reads it.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import D6.SettingsBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.I_2;

import app.adsplash.ConsentHolder;

import app.listeners.LocaleAwareActivity;
import app.listeners.SettingsClickListener;

import com.jalnolin.docxviewer.documenteditor.Model.PageSizeOption;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.ArrayList;

public class ActivitySettings extends LocaleAwareActivity
{
    public static final int NONE = 0;
    /**
     * Filled in onCreate after all lookups succeed; both onCreate and onResume read their rows and
     * labels from it.
     */
    public SettingsBinding binding;
    /**
     * Points at the shared ConsentHolder.instance; its config decides in onCreate whether the
     * upgrade row appears.
     */
    public ConsentHolder preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558462, null, false);
        // missingId is updated before each lookup, so the throw at the end names the first view
        // that came back null.
        int missingId = 2131362221;
        ImageView backButton = (ImageView) ViewBindingHelper.findChildView(root, 2131362221);
        if (backButton != null)
        {
            missingId = 2131362299;
            LinearLayout shareLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362299);
            if (shareLayout != null)
            {
                missingId = 2131362314;
                LinearLayout upgradeLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362314);
                if (upgradeLayout != null)
                {
                    missingId = 2131362331;
                    // This view must be present for the screen to build, even though it is not
                    // stored in the binding.
                    if ((LinearLayout) ViewBindingHelper.findChildView(root, 2131362331) != null)
                    {
                        missingId = 2131362335;
                        LinearLayout rateLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362335);
                        if (rateLayout != null)
                        {
                            missingId = 2131362347;
                            LinearLayout removeAdsLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362347);
                            if (removeAdsLayout != null)
                            {
                                missingId = 2131362349;
                                LinearLayout feedbackLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362349);
                                if (feedbackLayout != null)
                                {
                                    missingId = 2131362350;
                                    LinearLayout privacyLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362350);
                                    if (privacyLayout != null)
                                    {
                                        missingId = 2131362357;
                                        LinearLayout restoreLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362357);
                                        if (restoreLayout != null)
                                        {
                                            missingId = 2131362362;
                                            LinearLayout moreAppsLayout = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362362);
                                            if (moreAppsLayout != null)
                                            {
                                                missingId = 2131362754;
                                                TextView upgradeTitle = (TextView) ViewBindingHelper.findChildView(root, 2131362754);
                                                if (upgradeTitle != null)
                                                {
                                                    missingId = 2131362812;
                                                    TextView languageName = (TextView) ViewBindingHelper.findChildView(root, 2131362812);
                                                    if (languageName != null)
                                                    {
                                                        missingId = 2131362824;
                                                        TextView versionText = (TextView) ViewBindingHelper.findChildView(root, 2131362824);
                                                        if (versionText != null)
                                                        {
                                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                                            // Fields are assigned one at a time; languageName,
                                                            // removeAdsLayout and restoreLayout set here are
                                                            // read again in every onResume.
                                                            SettingsBinding settingsBinding = new SettingsBinding(0);
                                                            settingsBinding.backButton = backButton;
                                                            settingsBinding.shareLayout = shareLayout;
                                                            settingsBinding.upgradeLayout = upgradeLayout;
                                                            settingsBinding.rateLayout = rateLayout;
                                                            settingsBinding.removeAdsLayout = removeAdsLayout;
                                                            settingsBinding.feedbackLayout = feedbackLayout;
                                                            settingsBinding.privacyLayout = privacyLayout;
                                                            settingsBinding.restoreLayout = restoreLayout;
                                                            settingsBinding.moreAppsLayout = moreAppsLayout;
                                                            settingsBinding.upgradeTitle = upgradeTitle;
                                                            settingsBinding.languageName = languageName;
                                                            settingsBinding.versionText = versionText;
                                                            binding = settingsBinding;

                                                            setContentView(rootLayout);

                                                            Context applicationContext = getApplicationContext();
                                                            // The first caller creates the shared instance from
                                                            // the application context rather than from this
                                                            // activity; later calls reuse it.
                                                            if (ConsentHolder.instance == null)
                                                            {
                                                                ConsentHolder.instance = new ConsentHolder(applicationContext);
                                                            }
                                                            preferences = ConsentHolder.instance;

                                                            // findViewById only searches the content view, so
                                                            // the banner lookup must follow setContentView.
                                                            MyApplication.getInstance().loadBannerAd(this, (ViewGroup) findViewById(R.id.bannerContainer));

                                                            // The back-press callback is tied to this activity's
                                                            // lifecycle through the OnBackPressedDispatcher.
                                                            getOnBackPressedDispatcher().addCallback(this, new I_2(this, 15));

                                                            ((ImageView) binding.backButton).setOnClickListener(new SettingsClickListener(this, 0));

                                                            // Only a status of exactly 3 shows the upgrade row
                                                            // and gives it a click listener, with a title made
                                                            // of the upgrade and premium strings joined by a
                                                            // space. Any other status hides the row and leaves
                                                            // it without a listener.
                                                            if (preferences.config.getConsentStatus() == 3)
                                                            {
((TextView) binding.upgradeTitle).setText(getString(R.string.upgrade) + " " + getString(R.string.premium));
                                                                ((LinearLayout) binding.upgradeLayout).setVisibility(View.VISIBLE);

((LinearLayout) binding.upgradeLayout).setOnClickListener(new SettingsClickListener(this, 1));
                                                            }
                                                            else
                                                            {
                                                                ((LinearLayout) binding.upgradeLayout).setVisibility(View.GONE);
                                                            }

                                                            ((LinearLayout) binding.removeAdsLayout).setOnClickListener(new SettingsClickListener(this, 2));

                                                            ((LinearLayout) binding.rateLayout).setOnClickListener(new SettingsClickListener(this, 3));

                                                            ((LinearLayout) binding.moreAppsLayout).setOnClickListener(new SettingsClickListener(this, 4));

                                                            ((LinearLayout) binding.privacyLayout).setOnClickListener(new SettingsClickListener(this, 5));

                                                            ((LinearLayout) binding.feedbackLayout).setOnClickListener(new SettingsClickListener(this, 6));

// Shown unchanged in versionText.
String appVersion = "V 3.6";
                                                            ((TextView) binding.versionText).setText(appVersion);

                                                            ((LinearLayout) binding.shareLayout).setOnClickListener(new SettingsClickListener(this, 7));
                                                            ((LinearLayout) binding.restoreLayout).setOnClickListener(new SettingsClickListener(this, 8));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Language and purchase state are read again on every resume, not only once in onCreate.
        super.onResume();

        // Entries are PageSizeOption objects: ratio holds the value compared with the stored
        // preference, and description holds the text that is shown.
        ArrayList languages = MyApplication.getInstance().getLanguageList();

        for(int index = 0; index < languages.size(); ++index)
        {
            // The preferences file is opened with mode 0, which is MODE_PRIVATE; when "Language"
            // is unset the comparison uses "en".
            SharedPreferences pref = MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0);
            PageSizeOption language = (PageSizeOption) languages.get(index);

            // Every entry is checked. If several match, the last one's description stays; if none
            // match, languageName keeps whatever text it already had.
            if(pref.getString("Language", "en").equals(language.ratio))
            {
                ((TextView) binding.languageName).setText(language.description);
            }
        }

        // Exactly one of the two rows is visible: restore when the premium purchase is present,
        // remove-ads otherwise.
        if (MyApplication.getInstance().isPremiumPurchased())
        {            ((LinearLayout) binding.removeAdsLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.restoreLayout).setVisibility(View.VISIBLE);
        }
        else
        {
            ((LinearLayout) binding.removeAdsLayout).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.restoreLayout).setVisibility(View.GONE);
        }
    }
}
