// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

public class q0_2 {
    public void c(String message, String detail) {
        throw new UnsupportedOperationException();
    }
}
