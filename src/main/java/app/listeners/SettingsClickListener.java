package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.AdsClientProvider;
import app.ads.BackgroundExecutor;
import app.ads.CachedProvider;
import app.ads.ConsentFormManager;
import app.ads.ConsentInfoHolder;
import app.ads.MainThreadUtil;
import app.ads.PrivacyForm;
import app.ads.ResultRunnable;
import app.adsplash.ConsentHolder;
import app.adsplash.ResultDispatcher;
import app.requests.ConsentRequestRunnable;
import tasks.MultiTaskRunnable;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReportBug;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySettings;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

/**
 * Click handler for settings rows. Type 0 goes back, 1 opens privacy options, 2 opens premium, 3
 * opens language, 4 shares, 5 and 7 open the store page, 6 opens the link page, and any other
 * value opens the bug report.
 */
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
                ConsentHolder consentHolder = settings.consentHolder;
                ResultDispatcher dismissListener = new ResultDispatcher(1, settings);
                consentHolder.getClass();
                // formManager and consentInfo are both fetched through AdsClientProvider's cached
                // providers for this activity.
                ConsentFormManager formManager = (ConsentFormManager) ((CachedProvider) AdsClientProvider.from(settings).formManager).get();
                formManager.getClass();
                // Runs the main-thread check before any consent state is read.
                MainThreadUtil.check();
                ConsentInfoHolder consentInfo = (ConsentInfoHolder) ((CachedProvider) AdsClientProvider.from(settings).consentInfo).get();
                // Every outcome reaches dismissListener as a result code posted to the main
                // handler, so it runs after this click returns. A missing consentInfo gives code 0
                // and shows nothing.
                if (consentInfo == null) {
                    MainThreadUtil.handler.post(new ResultRunnable(dismissListener, 0));
                } else if (consentInfo.formState.pendingForm.get() != null || consentInfo.privacyOptionsStatus() == 2) {
                    if (consentInfo.privacyOptionsStatus() == 2) {
                        MainThreadUtil.handler.post(new ResultRunnable(dismissListener, 2));
                    } else {
                        PrivacyForm form = (PrivacyForm) formManager.formRef.get();
                        if (form == null) {
                            // Code 3 means there is no loaded form object to show.
                            MainThreadUtil.handler.post(new ResultRunnable(dismissListener, 3));
                        } else {
                            form.show(settings, dismissListener);
                            // Queued on the form manager's executor only after show() has been
                            // called.
                            MultiTaskRunnable reloadTask = new MultiTaskRunnable(19, formManager);
                            formManager.executor.execute(reloadTask);
                        }
                    }
                } else {
                    // Code 1 is posted before any consent request is made, so the listener does
                    // not wait for the request.
                    MainThreadUtil.handler.post(new ResultRunnable(dismissListener, 1));
                    if (consentInfo.canRequestAds()) {
                        boolean inProgress;
                        // gatheringConsent is only read or written while consentInfo.lock is held.
                        synchronized (consentInfo.lock) {
                            inProgress = consentInfo.gatheringConsent;
                        }
                        if (!inProgress) {
                            synchronized (consentInfo.lock) {
                                // The flag is set before the request is queued, so a later click
                                // while it is set skips starting another request.
                                consentInfo.gatheringConsent = true;
                            }
                            ConsentParams params = consentInfo.requestParams;
                            ConsentUpdateListener successListener = new ConsentUpdateListener(14, consentInfo);
                            ConsentHolder failureListener = new ConsentHolder(consentInfo);
                            AdsClientProvider client = consentInfo.client;
                            client.getClass();
                            // The request runs on the client's background executor, and its
                            // outcome goes to the success and failure listeners built above.
                            ConsentRequestRunnable requestTask = new ConsentRequestRunnable(8, client, settings, params, successListener, failureListener);
                            ((BackgroundExecutor) client.backgroundExecutor).execute(requestTask);
                            return;
                        }
                    }
                    consentInfo.canRequestAds();
                    synchronized (consentInfo.lock) {}
                }
                return;
            }
            case 2: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                // Premium and language screens open only after the ad flow finishes, through
                // SettingsNavigationCallback types 0 and 1.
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
                    // Any exception while building or starting the share chooser is swallowed, so
                    // the click then does nothing.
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
                AppUtils.openStorePage(settings);
                return;
            }
            case 6: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                MyApplication.getInstance().getClass();
                MyApplication.openWebsite(settings);
                return;
            }
            case 7: {
                int i = ActivitySettings.NONE;
                ActivitySettings settings = this.activity;
                settings.getClass();
                AppUtils.openStorePage(settings);
                return;
            }
            default: {
                int i = ActivitySettings.NONE;
                Context context = this.activity;
                context.getClass();
                context.startActivity(new Intent(context, ActivityReportBug.class));
                return;
            }
        }
    }
}
