// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package services;

import result.BillingOutcome;

public class IntentWithOptions {
    public void deliver(BillingOutcome outcome) {
        throw new UnsupportedOperationException();
    }
}
