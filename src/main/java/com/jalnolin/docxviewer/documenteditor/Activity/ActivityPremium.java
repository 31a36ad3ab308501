package com.jalnolin.docxviewer.documenteditor.Activity;

import android.os.Bundle;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.Collections;

import app.listeners.CodecHandler;
import app.listeners.LocaleAwareActivity;
import app.listeners.MultiCallback;
import app.listeners.PremiumClickListener;

/**
 * The premium offer: a one-time in-app product bought through Play Billing. The connection's
 * setup queries the product, and the buy button starts its purchase flow once it is known.
 */
public class ActivityPremium extends LocaleAwareActivity {
    public static int defaultValue;

    public BillingClient billingClient;
    public ProductDetails productDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        findViewById(R.id.close).setOnClickListener(new PremiumClickListener(this, 0));
        findViewById(R.id.privacy_policy).setOnClickListener(new PremiumClickListener(this, 1));
        findViewById(R.id.terms).setOnClickListener(new PremiumClickListener(this, 2));
        findViewById(R.id.buy).setOnClickListener(new PremiumClickListener(this, 3));
        billingClient = BillingClient.newBuilder(this).setListener(new MultiCallback(6, this)).enablePendingPurchases().build();
        queryProductDetails();
    }

    /** Connects to billing; its setup then asks for the product's details. */
    public void queryProductDetails() {
        billingClient.startConnection(new CodecHandler(0, this));
    }

    public void launchBillingFlow(ProductDetails details) {
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build();
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(product)).build());
    }

    /** Shows the message from whichever thread billing answered on. */
    public void runInBackground(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
