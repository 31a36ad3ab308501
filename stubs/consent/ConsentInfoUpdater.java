// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

import responses.ConsentResponse;

public class ConsentInfoUpdater {
    public Object handler;
    public Object consentStore;
    public Object application;
    public Object requestFactory;
    public Object cache;
    public Object formHolder;
    public Object executorHolder;

    public ConsentResponse requestUpdate(Object request) throws ConsentException {
        throw new UnsupportedOperationException();
    }
}
