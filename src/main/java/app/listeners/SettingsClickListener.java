/*
 * Handles clicks on ActivitySettings rows, with the row chosen by a type code. 0 runs back
 * handling. 1 opens the consent privacy options form. 2 and 3 show an interstitial, then open the
 * premium screen or the language screen through SettingsNavigationCallback. 4 opens a share
 * chooser with a recommendation text. 5 and 7 open the rating flow, and 6 opens the website. Any
 * other code opens the bug report screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adsplash.ConsentHolder;
import app.adsplash.ResultDispatcher;

import com.google.android.ump.UserMessagingPlatform;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReportBug;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySettings;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final ActivitySettings activity;

    public SettingsClickListener(ActivitySettings activitySettings, int i) {
        this.type = i;
        this.activity = activitySettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int i = ActivitySettings.NONE;
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                ActivitySettings settings = this.activity;
                ConsentHolder consentHolder = settings.preferences;
                ResultDispatcher dismissListener = new ResultDispatcher(1, settings);
                consentHolder.getClass();
                // The privacy options form, when the consent SDK has one; its outcome reaches
                // dismissListener, which shows its message.
                UserMessagingPlatform.showPrivacyOptionsForm(settings, dismissListener);
                return;
            }
            case 2: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                // SettingsNavigationCallback type 0 starts ActivityPremium when its onComplete
                // runs; type 1 below starts ActivityLanguage instead.
                MyApplication.getInstance().showInterstitial(settings, new SettingsNavigationCallback(settings, 0));
                return;
            }
            case 3: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                MyApplication.getInstance().showInterstitial(settings, new SettingsNavigationCallback(settings, 1));
                return;
            }
            case 4: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                try {
                    // A plain-text send intent with a subject from a string resource and a fixed
                    // message body; the chooser lists the apps that accept it.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", settings.getResources().getString(2131951670));
                    intent.putExtra("android.intent.extra.TEXT",
                            "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.jalnolin.docxviewer.documenteditor\n\n");
                    settings.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                return;
            }
            case 5: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                // Types 5 and 7 make the same call with the same activity, so the two rows act the
                // same.
                AppUtils.openRateApp(settings);
                return;
            }
            case 6: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                // getClass() on the instance throws if getInstance returns null, before the static
                // openWebsite runs.
                MyApplication.getInstance().getClass();
                MyApplication.openWebsite(settings);
                return;
            }
            case 7: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                AppUtils.openRateApp(settings);
                return;
            }
            default: {
                int i = ActivitySettings.NONE;
                Context context = this.activity;
                context.getClass();
                // The default branch covers every code above 7 and any negative code.
                context.startActivity(new Intent(context, ActivityReportBug.class));
                return;
            }
        }
    }
}
