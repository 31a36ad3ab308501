// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package messaging;

public class PendingRequest {
    public int requestId;

    public void setError(Exception error) {
        throw new UnsupportedOperationException();
    }
}
