/*
 * Decides where the splash screen goes. onResult runs after consent handling: it marks the splash
 * initialized, records in adsAllowed whether ads may be requested, starts the background task once
 * and fetches remote config if the countdown is over. onComplete picks the next screen: a document
 * opened by intent is shown directly or after the permission screen, otherwise the user goes
 * through language, intro and permissions to the main screen.
 */
package app.adsplash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import com.google.android.ump.FormError;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityIntro;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLanguage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.ActivitySplash;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import tasks.ScheduledTask;
import androidx.core.content.PermissionChecker;

import java.util.concurrent.ExecutorService;

/**
 * Routes the splash screen onward. onComplete() is the ActionCallback entry point; the app-open callbacks
 * call it through adCallback and clear it right after, so each registration navigates once.
 */
public final class SplashNavigator implements ActionCallback {

    public final ActivitySplash splash;

    public SplashNavigator(ActivitySplash activity) {
        this.splash = activity;
    }

    public void onResult(FormError result) {
        ActivitySplash activity = this.splash;
        if (result != null) {
            activity.getClass();
        }
        // Set before the ad check so SplashTimer.onFinish, which fetches config only when
        // initialized is true, can do so if it fires later.
        activity.initialized.set(true);
        if (activity.appHelper.config.canRequestAds()) {
            MyApplication.getInstance().adsAllowed.set(true);
            // getAndSet lets the background task start at most once, even if consent results
            // arrive more than once.
            if (!activity.workStarted.getAndSet(true)) {
                ExecutorService executor = activity.executor;
                // A null or shut-down executor would throw on execute, so the task is skipped in
                // those cases.
                if (executor != null && !executor.isShutdown()) {
                    executor.execute(new ScheduledTask(23, activity));
                }
            }
        } else {
            MyApplication.getInstance().adsAllowed.set(false);
        }

        // SplashTimer sets startTime to at least 1 on each tick and to 0 when it finishes, so
        // config is fetched here only after the countdown ended and otherwise by onFinish.
        if (activity.startTime <= 0) {
            activity.fetchRemoteConfig();
        }
    }

    @Override
    public void onComplete() {
        ActivitySplash activity = this.splash;
        activity.getClass();
        boolean introShown = MyApplication.getInstance().isShowIntroScreen();

        if (activity.getIntent().getData() != null) {
            activity.pendingUri = activity.getIntent().getData();
            // On API 30 and above, all-files access and camera permission are both needed before
            // the document opens; missing either sends the user to ActivityPermission with
            // which=4.
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        // If the result launcher throws, startActivityForResult with request code
                        // 1000 is used instead.
                        activity.activityResultLauncher.launch(new Intent(activity, ActivityPermission.class).putExtra("which", 4));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivityForResult(new Intent(activity, ActivityPermission.class).putExtra("which", 4), 1000);
                    }
                } else if (PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
                    try {
                        activity.activityResultLauncher.launch(new Intent(activity, ActivityPermission.class).putExtra("which", 4));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivityForResult(new Intent(activity, ActivityPermission.class).putExtra("which", 4), 1000);
                    }
                } else {
                    activity.openDocumentFromUri(activity.pendingUri);
                }
            } else {
                // The permission screen is only shown when none of the permissions is granted.
                if (PermissionChecker.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                        || PermissionChecker.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0
                        || PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    activity.openDocumentFromUri(activity.pendingUri);
                } else {
                    try {
                        activity.activityResultLauncher.launch(new Intent(activity, ActivityPermission.class).putExtra("which", 4));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivityForResult(new Intent(activity, ActivityPermission.class).putExtra("which", 4), 1000);
                    }
                }
            }
        } else {
            // Without a document URI, the LanguageShow flag tells whether a language was picked;
            // if not, ActivityLanguage opens with which=splash.
            SharedPreferences prefs = MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0);
            boolean langSelected = prefs.getBoolean("LanguageShow", false);
            if (langSelected) {
                if (!introShown) {
                    activity.startActivity(new Intent(activity, ActivityIntro.class));
                } else if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        // Same checks as the document path, but a missing permission opens
                        // ActivityPermission with which=5 through a plain startActivity.
                        activity.startActivity(new Intent(activity, ActivityPermission.class).putExtra("which", 5));
                    } else if (PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
                        activity.startActivity(new Intent(activity, ActivityPermission.class).putExtra("which", 5));
                    } else {
                        activity.startActivity(new Intent(activity, ActivityMain.class));
                    }
                } else {
                    // Below API 30 the main screen needs camera plus at least one storage
                    // permission; e.g. READ granted, WRITE denied and CAMERA granted opens
                    // ActivityMain, while storage granted without camera shows the permission
                    // screen.
                    if ((PermissionChecker.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                            || PermissionChecker.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0)
                            && PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                        activity.startActivity(new Intent(activity, ActivityMain.class));
                    } else {
                        activity.startActivity(new Intent(activity, ActivityPermission.class).putExtra("which", 5));
                    }
                }
            } else {
                activity.startActivity(new Intent(activity, ActivityLanguage.class).putExtra("which", "splash"));
            }
        }
    }
}
