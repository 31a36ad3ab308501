/*
 * Dispatches clicks on the premium screen by action code. 0 closes the screen, 1 and 2 both open
 * the website through MyApplication.openWebsite, and any other value starts the purchase path.
 * That path depends on ActivityPremium's cached productDetails: it either launches the billing
 * flow or queries the details first.
 */
package app.listeners;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import com.android.billingclient.api.ProductDetails;

public final class PremiumClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityPremium activity;

    public PremiumClickListener(ActivityPremium activityPremium, int action) {
        this.action = action;
        activity = activityPremium;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                int code = ActivityPremium.defaultValue;
                this.activity.finish();
                break;
            }
            case 1: {
                int code = ActivityPremium.defaultValue;
                ActivityPremium activityPremium = activity;
                activityPremium.getClass();
                MyApplication.getInstance().getClass();
                MyApplication.openWebsite(activityPremium);
                return;
            }
            case 2: {
                int code = ActivityPremium.defaultValue;
                ActivityPremium activityPremium = activity;
                activityPremium.getClass();
                MyApplication.getInstance().getClass();
                MyApplication.openWebsite(activityPremium);
                return;
            }
            default: {
                int code = ActivityPremium.defaultValue;
                ActivityPremium activityPremium = activity;
                activityPremium.getClass();
                // A user who has already purchased gets runInBackground with a string resource
                // instead of a second purchase.
                if (MyApplication.getInstance().isPremiumPurchased()) {
                    activityPremium.runInBackground(activityPremium.getString(2131952154));
                } else {
                    try {
                        ProductDetails details = activityPremium.productDetails;
                        // Without loaded ProductDetails the billing flow cannot start, so this
                        // click only requests the details and launches no purchase.
                        if (details != null) {
                            activityPremium.launchBillingFlow(details);
                        } else {
                            activityPremium.queryProductDetails();
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
        }
    }
}
