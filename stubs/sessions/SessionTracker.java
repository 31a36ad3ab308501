// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package sessions;

import java.util.Collection;
import java.util.List;

import events.FlushContext;

public class SessionTracker {
    public Collection<Object> listeners;

    public void dispatchAll(List<Object> listeners, FlushContext context) {
        throw new UnsupportedOperationException();
    }
}
