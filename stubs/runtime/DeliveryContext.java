// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package runtime;

import builders.DeliveryContextBuilder;

public class DeliveryContext {
    public static DeliveryContextBuilder builder() {
        throw new UnsupportedOperationException();
    }
}
