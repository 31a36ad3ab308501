// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

public class Q1_2 {
    public r0_2 H;

    public n1_2 zzl() {
        throw new UnsupportedOperationException();
    }
}
