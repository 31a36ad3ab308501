// Stand-in for Play Billing (com.android.billingclient), which needs the Play Store: it connects,
// prices nothing, lists no purchases, and every purchase flow ends unpaid.
package com.android.billingclient.api;

public class BillingResult {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;

    protected BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
