// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package services;

import result.BillingOutcome;

public class IntentWithOptions {
    public void deliver(BillingOutcome outcome) {
        throw new UnsupportedOperationException();
    }
}
