// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package result;

import com.android.billingclient.api.BillingResult;

public class BillingOutcome extends BillingResult {
    public BillingOutcome(int responseCode) {
        super(responseCode);
    }
}
