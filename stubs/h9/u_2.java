// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package h9;

public class u_2 {
    public Object e;

    public void e(int index) {
        throw new UnsupportedOperationException();
    }
}
