/*
 * Covers the language chooser, the intro pager and the permission screen. The @Before step
 * registers the files directory as an external storage directory. The language choice is saved as
 * "Language" in the "GetAppWiseSettingData" preferences and shows in the next screen's locale. The
 * permission tests set the all-files app op through setAllFilesAccess. That setting decides
 * whether the action button opens the all-files settings page or goes through Dexter's permission
 * request, and the runtime permissions are granted before the screen is answered so it goes on to
 * ActivityMain.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.DexterActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** First run screens: the language, the intro and the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * This field holds the Robolectric application that all the preference, app-op and storage
     * calls use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void storage() {
        ShadowEnvironment.addExternalDir(app.getFilesDir().getPath());
    }

    @Test
    public void chosenLanguageIsKeptUsedByScreensAndTheIntroFollows() {
        // Started with "which" set to "splash", confirming a language leads on to the intro, as
        // the checks below show.
        Intent start = new Intent(app, ActivityLanguage.class).putExtra("which", "splash");
        ActivityLanguage screen = Robolectric.buildActivity(ActivityLanguage.class, start).setup().get();
        RecyclerView list = screen.binding.languageList;
        // Measuring and laying the list out at 720x4000 exactly makes it bind enough rows, because
        // without a layout the RecyclerView has no children to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        tap(list.getChildAt(2));
        tap(screen.binding.confirmIcon);
        ShadowLooper.idleMainLooper();

        // The third row, at index 2, stores "hi". Preferences mode 0 is MODE_PRIVATE.
        assertEquals("hi", app.getSharedPreferences("GetAppWiseSettingData", 0).getString("Language", null));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityIntro.class.getName(), next.getComponent().getClassName());
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, next).setup().get();
        // The intro built from the same intent reports "hi" as its first locale, so the saved
        // language reaches the next screen's resources.
        assertEquals("hi", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void introStepsToItsLastPageAndDoneMovesOn() {
        // With all-files access refused, finishing the intro leads to the permission screen, as
        // asserted below.
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class).setup().get();
        ViewPager pager = (ViewPager) intro.binding.pager;
        // Each tap on the image moves the pager on one page, so two taps go from page 0 to page 2,
        // where the label becomes visible.
        tap(((View) intro.binding.imageView));
        tap(((View) intro.binding.imageView));
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, ((View) intro.binding.labelText).getVisibility());

        // Tapping the label stores ShowIntroScreen as true and finishes the intro.
        tap(((View) intro.binding.labelText));
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSharedPreferences("GetAppWiseSettingData", 0).getBoolean("ShowIntroScreen", false));
        Intent next = Shadows.shadowOf(intro).getNextStartedActivity();
        assertEquals(ActivityPermission.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void permissionsGrantedGoOnToMain() {
        // With access refused, the action button first opens the all-files settings page.
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        ActivityPermission screen = permissionScreen();
        tap(screen.binding.actionButton);
        Intent settings = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

        // The permissions are granted and the app op is switched to allowed before the result is
        // delivered. The screen then finds everything in place on return and starts ActivityMain.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.POST_NOTIFICATIONS");
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        Shadows.shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void permissionsDeniedForGoodOfferTheAppSettings() {
        // With all-files access already allowed, the button goes straight to Dexter's runtime
        // request.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        ActivityPermission screen = permissionScreen();
        tap(screen.binding.actionButton);
        Intent ask = Shadows.shadowOf(screen).getNextStartedActivity();
        // Dexter makes its request from its own DexterActivity, built here from the started
        // intent. Its last request is answered with -1, the value of PERMISSION_DENIED, for every
        // permission.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(dexter).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, -1);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();

        // This start of Dexter's is popped and ignored; what matters is the dialog that the denial
        // brings up.
        Shadows.shadowOf(dexter).getNextStartedActivity();
        // The positive button of the androidx dialog sends the user to the app details settings,
        // started from the permission screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());

        // Allowed in the app's settings: back on the screen, it goes on as Allow does.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.POST_NOTIFICATIONS");
        // RESULT_CANCELED stands for leaving settings with back. The screen goes on anyway because
        // the permissions are now granted.
        Shadows.shadowOf(screen).receiveResult(next, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityMain.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Both permission tests open the screen with the same "which" extra, so they differ only in
     * the app-op mode and the grants.
     */
    private ActivityPermission permissionScreen() {
        Intent start = new Intent(app, ActivityPermission.class).putExtra("which", 5);
        return Robolectric.buildActivity(ActivityPermission.class, start).setup().get();
    }

    private void setAllFilesAccess(int mode) {
        // Sets the all-files storage op for this app's uid and package in the shadow
        // AppOpsManager, which the screen then reads.
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
