// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

public class p0_2 {
    public q0_2 x;

    public boolean F(int level) {
        throw new UnsupportedOperationException();
    }
}
