// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package services;

import result.BillingOutcome;

public final class EventFactory {
    public static Object create(int a, int b, BillingOutcome outcome) {
        throw new UnsupportedOperationException();
    }
}
