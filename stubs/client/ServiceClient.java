// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package client;

public class ServiceClient {
    public Object getService() {
        throw new UnsupportedOperationException();
    }
}
