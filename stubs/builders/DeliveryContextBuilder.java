// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package builders;

import runtime.DeliveryContext;

public class DeliveryContextBuilder {
    public Object priority;
    public byte[] extras;

    public void setBackendName(String name) {
        throw new UnsupportedOperationException();
    }

    public DeliveryContext build() {
        throw new UnsupportedOperationException();
    }
}
