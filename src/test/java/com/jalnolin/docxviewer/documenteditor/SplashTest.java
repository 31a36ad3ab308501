package com.jalnolin.docxviewer.documenteditor;

import static org.junit.Assert.assertEquals;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.TimeUnit;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLanguage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Start (J1): offline, once its wait is over, the splash sends a first run to the language screen
 * and a later run (language chosen, intro seen, storage and camera allowed) to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstRunGoesToTheLanguageScreenLaterRunsToMain() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Shadows.shadowOf(cm).clearAllNetworks();
        assertEquals(ActivityLanguage.class.getName(), screenAfterSplash());

        app.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("LanguageShow", true)
                .putBoolean("ShowIntroScreen", true).commit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ShadowEnvironment.addExternalDir(app.getFilesDir().getPath());
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(92, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals(ActivityMain.class.getName(), screenAfterSplash());
    }

    private static String screenAfterSplash() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
