// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package taskutil;

public class CancelState {
    public boolean isCancelled() {
        throw new UnsupportedOperationException();
    }
}
