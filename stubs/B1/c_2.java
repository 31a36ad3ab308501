// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package B1;

public class c_2 {
    public Object b;

    public void q(n.l_2 menu) {
        throw new UnsupportedOperationException();
    }
}
