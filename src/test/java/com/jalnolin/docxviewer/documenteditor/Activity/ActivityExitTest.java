/*
 * Builds ActivityExit, presses back, and advances the main looper's clock in two steps to pin down
 * when the screen finishes.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The exit screen: back is held, and after three seconds the app's screens close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityExitTest {

    @Test
    public void backIsHeldAndTheAppClosesAfterThreeSeconds() {
        ActivityExit exit = Robolectric.buildActivity(ActivityExit.class).setup().get();
        // The back press must not close the screen early.
        exit.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(exit.isFinishing());

        // Together the two idles reach 3,100 ms, so the delayed finish must land between 2,900 ms
        // and 3,100 ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(exit.isFinishing());
    }
}
