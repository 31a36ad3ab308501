// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

public class n1_2 {
    public void G(Runnable runnable) {
        throw new UnsupportedOperationException();
    }
}
