// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package J3;

public class j<T> {
    public boolean k() {
        throw new UnsupportedOperationException();
    }

    public Exception h() {
        throw new UnsupportedOperationException();
    }
}
