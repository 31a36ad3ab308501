// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package concurrent;

public class ReleasableGuard {
    public void release() {
        throw new UnsupportedOperationException();
    }
}
