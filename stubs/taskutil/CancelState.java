// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package taskutil;

public class CancelState {
    public boolean isCancelled() {
        throw new UnsupportedOperationException();
    }
}
