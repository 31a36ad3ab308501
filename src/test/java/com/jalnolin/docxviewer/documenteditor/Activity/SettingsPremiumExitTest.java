/*
 * Tests the settings screen, the premium purchase, the exit screens and the no-network dialog.
 * `opened` taps a control, idles, and takes the next started intent. Taking that intent consumes
 * it, so each call sees only the screen its own tap started. `BillingClient.sellForTest` gives the
 * billing stub a price and a token. With no price set, buying leaves premium off. With a price
 * set, buying turns premium on and lets the PDF preview save a copy into `jalnoLinDir`. The paid
 * test clears the sale in `finally`, so later tests see unpaid billing again.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Network.DialogActivity;
import com.jalnolin.docxviewer.documenteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import testing.Screens;
import testing.TestPdfs;

/** Settings, premium, the exit flow and the network dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPremiumExitTest {

    @Test
    public void settingsRowsOpenTheirScreens() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // Setup fills the version label and the language name, and hides the restore row.
        assertEquals("V 3.6", settings.binding.versionText.getText().toString());
        assertEquals("English", settings.binding.languageName.getText().toString());
        assertEquals(View.GONE, settings.binding.restoreLayout.getVisibility());

        // `rateLayout` opens the language screen with "which" set to "setting".
        Intent language = opened(settings, settings.binding.rateLayout);
        assertEquals(ActivityLanguage.class.getName(), language.getComponent().getClassName());
        assertEquals("setting", language.getStringExtra("which"));
        assertEquals(ActivityPremium.class.getName(), opened(settings, settings.binding.removeAdsLayout).getComponent().getClassName());
        Intent share = opened(settings, settings.binding.moreAppsLayout);
        // `moreAppsLayout` starts a chooser whose wrapped intent is `ACTION_SEND`.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(Intent.ACTION_VIEW, opened(settings, settings.binding.privacyLayout).getAction());
    }

    @Test
    public void premiumPurchaseStaysUnpaid() {
        ActivityPremium premium = Robolectric.buildActivity(ActivityPremium.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Product details arrive once the main looper has run the billing callbacks.
        assertNotNull(premium.productDetails);
        tap(premium.findViewById(R.id.buy));
        ShadowLooper.idleMainLooper();
        // Without `sellForTest`, tapping buy leaves premium off.
        assertFalse(MyApplication.getInstance().isPremiumPurchased());
        tap(premium.findViewById(R.id.close));
        assertTrue(premium.isFinishing());
    }

    /** A purchase the test sells shows its price, turns premium on and unlocks saving a copy. */
    @Test
    public void aPaidPurchaseTurnsPremiumOnAndUnlocksSaving() throws Exception {
        // This sells at "4,99 €" with a token, so the screen shows that price and the purchase
        // succeeds.
        BillingClient.sellForTest("4,99 €", "paid-token");
        try {
            ActivityPremium premium = Robolectric.buildActivity(ActivityPremium.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals("4,99 €", ((TextView) premium.findViewById(R.id.price)).getText().toString());
            tap(premium.findViewById(R.id.buy));
            ShadowLooper.idleMainLooper();
            assertTrue(MyApplication.getInstance().isPremiumPurchased());
            assertTrue(premium.isFinishing());

            // The application sets `jalnoLinDir` in a start-up task, so the test waits for it
            // before any copy is saved.
            Screens.waitFor(() -> MyApplication.jalnoLinDir != null);
            File pdf = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Paid.pdf"), 1, null);
            ActivityPdfPreview preview = Robolectric.buildActivity(ActivityPdfPreview.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActivityPdfPreview.class).putExtra("file_path", pdf.getPath())).setup().get();
            // With premium on, the save control copies the PDF into the app folder, and the copy
            // has the same length.
            tap((View) preview.binding.third);
            File copy = new File(MyApplication.jalnoLinDir, "Paid.pdf");
            assertEquals(pdf.length(), copy.length());
            // Saving the copy itself, already in the app folder, leaves it whole.
            preview = Robolectric.buildActivity(ActivityPdfPreview.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActivityPdfPreview.class).putExtra("file_path", copy.getPath())).setup().get();
            tap((View) preview.binding.third);
            assertEquals(pdf.length(), copy.length());
        } finally {
            // Null price and token clear the sale, even if an assertion above failed.
            BillingClient.sellForTest(null, null);
        }
    }

    @Test
    public void exitFlowAndNetworkDialog() {
        ActivityExitRate rate = Robolectric.buildActivity(ActivityExitRate.class).setup().get();
        // Submit opens an `ACTION_VIEW` intent. Later moves on to the thank-you screen and closes
        // the rating screen.
        assertEquals(Intent.ACTION_VIEW, opened(rate, (View) rate.binding.submitButton).getAction());
        tap(((View) rate.binding.laterButton));
        assertEquals(ActivityExitThankYou.class.getName(), Shadows.shadowOf(rate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rate.isFinishing());

        ActivityExitThankYou thanks = Robolectric.buildActivity(ActivityExitThankYou.class).setup().get();
        tap(((View) thanks.binding.i));
        assertTrue(thanks.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info and all networks leaves the device offline, so "try
        // again" keeps the dialog open and only cancel closes it.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Shadows.shadowOf(connectivity).clearAllNetworks();
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        tap(dialog.findViewById(R.id.ll_tryAgain));
        assertFalse(dialog.isFinishing());
        tap(dialog.findViewById(R.id.ll_cancel));
        assertTrue(dialog.isFinishing());
    }

    /**
     * Idling lets any posted start run before the intent is read.
     */
    private static Intent opened(android.app.Activity activity, View control) {
        tap(control);
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
