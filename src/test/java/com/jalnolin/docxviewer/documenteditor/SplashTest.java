/*
 * Runs the splash activity under Robolectric and reports which screen it starts next, for a first
 * run, a later run, a failing banner config and documents handed in by view intents. Each case
 * builds a new splash and polls its shadow for the next started activity. Between polls it idles
 * the main looper, because the consent and config steps finish on other threads. Stored
 * preferences, granted permissions and a local remote-config file decide where the splash goes.
 */
package com.jalnolin.docxviewer.documenteditor;

import static org.junit.Assert.assertEquals;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.ConnectivityManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLanguage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Start: offline, once its wait is over, the splash sends a first run to the language screen
 * and a later run (language chosen, intro seen, storage and camera allowed) to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstRunGoesToTheLanguageScreenLaterRunsToMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network and no networks at all, the splash takes its offline path.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Shadows.shadowOf(cm).clearAllNetworks();
        // With no settings stored, the splash treats this as a first run.
        assertEquals(ActivityLanguage.class.getName(), screenAfterSplash(null).getComponent().getClassName());

        // Both flags are committed synchronously, so the next splash reads them.
        app.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("LanguageShow", true)
                .putBoolean("ShowIntroScreen", true).commit();
        allowStorageAndCamera();
        assertEquals(ActivityMain.class.getName(), screenAfterSplash(null).getComponent().getClassName());
    }

    /** A banner named by the remote config fails to load, as every ad here does; the splash goes on. */
    @Test
    public void aFailedSplashBannerStillLeadsOn() throws Exception {
        File config = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote.json");
        // ResponseData is itself a JSON string holding the tags; every tag except g_b_tag is
        // empty.
        Files.write(config.toPath(), "{\"ResponseData\": \"{\\\"g_b_tag\\\": \\\"banner\\\", \\\"app_a\\\": 1, \\\"app_v\\\": 1, \\\"g_ao_tag\\\": \\\"\\\", \\\"g_n_tag\\\": \\\"\\\", \\\"g_i_tag\\\": \\\"\\\"}\"}".getBytes());
        // The property names this file as the config source; finally clears it so later tests do
        // not pick it up.
        System.setProperty("firebase.remoteconfig.url", config.getPath());
        try {
            assertEquals(ActivityLanguage.class.getName(), screenAfterSplash(null).getComponent().getClassName());
            // The tag parsed from the file reaches the app's response data even though the banner
            // failed to load.
            assertEquals("banner", MyApplication.getInstance().getResponseData().getgBTag());
        } finally {
            System.clearProperty("firebase.remoteconfig.url");
        }
    }

    /** A PDF handed in by another app opens in the PDF viewer, other documents in the reader. */
    @Test
    public void documentsFromOtherAppsOpenInTheirViewer() throws Exception {
        allowStorageAndCamera();
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Report.pdf");
        File docx = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Letter.docx");
        // Only the leading bytes are written, "%PDF" and the zip "PK"; the files are not full
        // documents.
        Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        Files.write(docx.toPath(), new byte[] {'P', 'K'});

        // A file URI carries a real path, so the viewer's model holds the file's absolute path.
        Intent viewer = screenAfterSplash(Uri.fromFile(pdf));
        assertEquals(ActivityPdfViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), ((ModelDocument) viewer.getSerializableExtra("model")).path);

        Intent reader = screenAfterSplash(Uri.fromFile(docx));
        assertEquals(ActivityReadAllDoc.class.getName(), reader.getComponent().getClassName());
        // The reader receives the path as a plain string extra rather than as a model.
        assertEquals(docx.getAbsolutePath(), reader.getStringExtra("filePath"));

        // Shared as apps share since Android 7, through another app's provider: no path, so the
        // file is copied and opens.
        Uri shared = Uri.parse("content://com.example.files/shared/Report.pdf");
        // A content URI with no file behind it, so the splash is expected to copy the registered
        // bytes to a new file that keeps the display name.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(shared,
                new java.io.ByteArrayInputStream(Files.readAllBytes(pdf.toPath())));
        ModelDocument copy = (ModelDocument) screenAfterSplash(shared).getSerializableExtra("model");
        assertEquals("Report.pdf", copy.name);
        // The copy holds the same four bytes that were registered for the URI.
        assertEquals("%PDF", new String(Files.readAllBytes(new File(copy.path).toPath())));
    }

    private static void allowStorageAndCamera() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Registers the app's files directory as external storage.
        ShadowEnvironment.addExternalDir(app.getFilesDir().getPath());
        // Sets app op 92 to allowed for this app's uid and package.
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(92, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static Intent screenAfterSplash(Uri data) throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivitySplash.class);
        if (data != null) {
            // Only when data is given does the intent become ACTION_VIEW with that URI, as when
            // another app opens a document.
            start.setAction(Intent.ACTION_VIEW).setData(data);
        }
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, start).setup().get();
        Intent next = null;
        // The consent and config steps finish on other threads before the splash moves on.
        for (int i = 0; i < 50 && next == null; i++) {
            // Each of up to 50 rounds advances the main looper by a second, then sleeps 100 ms of
            // real time. If nothing starts, null is returned and the caller's getComponent throws.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
            Thread.sleep(100);
        }
        return next;
    }
}
