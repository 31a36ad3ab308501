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
    private final String price;

    ProductDetails(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    /** No store prices the product here, so it has no one-time offer unless a test priced it. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        if (price == null) {
            return null;
        }
        OneTimePurchaseOfferDetails offer = new OneTimePurchaseOfferDetails();
        offer.formattedPrice = price;
        return offer;
    }
}
