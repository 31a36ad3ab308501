// Stand-in for Play Billing (com.android.billingclient), which needs the Play Store: it connects,
// prices nothing, lists no purchases, and every purchase flow ends unpaid. Only a test's own call
// (sellForTest) may give the product a price and let the next purchase be paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    private static String testPrice;
    private static String testToken;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the product is offered at price, and the next purchase is paid. */
    public static void sellForTest(String price, String purchaseToken) {
        testPrice = price;
        testToken = purchaseToken;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResult.OK)));
    }

    /** Each product asked for is answered without an offer: there is no store to price it. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, testPrice));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResult.OK), details));
    }

    /** The flow opens and the user leaves it without paying, unless a test has sold the product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (testToken != null) {
            List<Purchase> paid = new ArrayList<>();
            paid.add(new Purchase(testToken, false));
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResult.OK), paid));
            return new BillingResult(BillingResult.OK);
        }
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED), null));
        return new BillingResult(BillingResult.OK);
    }

    /** Only the purchase a test sold is owned, so only it can be consumed. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        int code = params.purchaseToken != null && params.purchaseToken.equals(testToken) ? BillingResult.OK : BillingResult.ITEM_NOT_OWNED;
        main.post(() -> consumeListener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
