// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package dispatch;

import scheduling.BaseDispatcher;

public class BoundedDispatcher {
    public BaseDispatcher delegate;

    public Runnable pollTask() {
        throw new UnsupportedOperationException();
    }
}
