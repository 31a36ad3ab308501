// Stand-in for Play Billing (com.android.billingclient), which needs the Play Store: it connects,
// prices nothing, lists no purchases, and every purchase flow ends unpaid.
package com.android.billingclient.api;

public final class ProductDetails {
    public static final class OneTimePurchaseOfferDetails {
        String formattedPrice;

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    /** No store prices the product here, so it has no one-time offer. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }
}
