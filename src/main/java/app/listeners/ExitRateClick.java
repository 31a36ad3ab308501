package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExitRate;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExitThankYou;

/**
 * Click listener for the buttons inside the ActivityExitRate.
 * Manages closing the screen (mode 0), opening the thank you screen (mode 1),
 * and directing users to the Google Play Store (mode 2) for a review.
 */
public final class ExitRateClick implements View.OnClickListener {

    public final int action;
    public final ActivityExitRate rate;

    public ExitRateClick(ActivityExitRate rate, int mode) {
        this.action = mode;
        this.rate = rate;
    }

    @Override
    public final void onClick(View view) {
        ActivityExitRate rate = this.rate;
        switch (action) {
            // Handle "Skip" or "Exit" logic
            case 0:
                int i = ActivityExitRate.DEFAULT_POSITION;
                // Skip only closes this screen and starts nothing else.
                rate.finish();
                return;

            // Handle "Thank You" screen flow
            case 1:
                int j = ActivityExitRate.DEFAULT_POSITION;
                rate.getClass();
                // Open the thank you screen and close this one
                rate.startActivity(new Intent(rate, ActivityExitThankYou.class));
                // Finishing after starting the next screen keeps back presses from returning here.
                rate.finish();
                return;

            // Handle Play Store direct review logic
            default:
                int k = ActivityExitRate.DEFAULT_POSITION;
                rate.getClass();
                try {
                    // Try to open the app's store page through its web URL
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.jalnolin.docxviewer.documenteditor"));
                    // BROWSABLE limits matches to activities that accept links opened from a
                    // browser.
                    intent.addCategory("android.intent.category.BROWSABLE");
                    rate.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // Fall back to the market:// URI if nothing handles the web URL
                    Intent intent2 = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.jalnolin.docxviewer.documenteditor"));
                    intent2.addCategory("android.intent.category.BROWSABLE");
                    rate.startActivity(intent2);
                }
        }
    }
}
