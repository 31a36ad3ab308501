/*
 * Checks the main screen's navigation. Tapping each tab should move the view pager to a known page
 * index. Tapping each top-bar control should start a given activity, or in one case an
 * ACTION_OPEN_DOCUMENT picker. Pressing back should start the exit screen. Started intents are
 * read one at a time from Robolectric's queue, so each tap must start exactly the intent that is
 * checked next.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.binding.MainBinding;

/** Main: the tabs switch pages, the top bar opens its screens, back goes to the exit flow. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsTopBarAndBack() {
        // Registers the files folder as an external storage directory so the main screen has a
        // storage location to read under Robolectric.
        ShadowEnvironment.addExternalDir(RuntimeEnvironment.getApplication().getFilesDir().getPath());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The binding is read from a static field on ActivityMain, not from the instance built
        // above.
        MainBinding binding = ActivityMain.mainBinding;

        tap(binding.recentTab);
        // Page indices: the recent tab is 2, settings is 1 and home is 0.
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertTrue(binding.recentTabIcon.isSelected());
        tap(binding.settingsTab);
        assertEquals(1, binding.viewPager.getCurrentItem());
        tap(binding.homeTab);
        assertEquals(0, binding.viewPager.getCurrentItem());

        assertEquals(ActivityPDFMaker.class.getName(), opened(main, binding.firstActionIcon));
        assertEquals(ActivityPremium.class.getName(), opened(main, binding.premiumIcon));
        assertEquals(ActivityMySearch.class.getName(), opened(main, binding.secondActionIcon));
        assertEquals(ActivitySettings.class.getName(), opened(main, binding.thirdActionIcon));
        // This control asks the system for a document rather than naming an app screen, so only
        // its action is checked.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, next(main, binding.fourthActionTab).getAction());

        main.onBackPressed();
        assertEquals(ActivityExitRate.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String opened(ActivityMain main, android.view.View control) {
        // Returns the class name of the screen that the tap started; if nothing started, this
        // throws a NullPointerException.
        return next(main, control).getComponent().getClassName();
    }

    private static Intent next(ActivityMain main, android.view.View control) {
        // Taps the control, idles the looper so any posted start runs, then takes the oldest
        // started intent that has not yet been read.
        tap(control);
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }
}
