// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package runtime;

import builders.DeliveryContextBuilder;

public class DeliveryContext {
    public static DeliveryContextBuilder builder() {
        throw new UnsupportedOperationException();
    }
}
