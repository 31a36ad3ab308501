// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package J3;

public class j<T> {
    public boolean k() {
        throw new UnsupportedOperationException();
    }

    public Exception h() {
        throw new UnsupportedOperationException();
    }
}
