// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package messaging;

public class PendingRequest {
    public int requestId;

    public void setError(Exception error) {
        throw new UnsupportedOperationException();
    }
}
