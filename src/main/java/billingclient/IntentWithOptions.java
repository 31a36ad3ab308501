package billingclient;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;

import app.dispatch2.TaskDispatcher;
import inject.InstanceProvider;

/**
 * One merged class in two roles. Kind 8: the premium screen's consume listener for a purchase;
 * a consumed purchase is recorded in the settings (what isPremiumPurchased reads) and the screen
 * is told. The provider role (kind 13) is a library internal that no job reaches, declared only.
 */
public class IntentWithOptions implements InstanceProvider, ConsumeResponseListener {
    public final int kind;
    public ActivityPremium activity;
    public Purchase purchase;

    public IntentWithOptions(Object dispatcher, InstanceProvider provider, int kind, boolean flag) {
        this.kind = kind;
    }

    public IntentWithOptions(int kind, ActivityPremium activity, Purchase purchase) {
        this.kind = kind;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            activity.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE).edit()
                    .putBoolean("PremiumPurchased", true).apply();
            new TaskDispatcher(25, billingResult, activity).run();
        }
    }

    @Override
    public Object createComponent() {
        throw new UnsupportedOperationException();
    }
}
