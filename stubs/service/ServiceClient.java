// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package service;

public class ServiceClient {
    public Object getService() {
        throw new UnsupportedOperationException();
    }
}
