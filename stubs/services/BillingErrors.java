// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package services;

import result.BillingOutcome;

public final class BillingErrors {
    public static BillingOutcome TIMED_OUT;
}
