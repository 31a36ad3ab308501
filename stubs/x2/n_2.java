// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package x2;

public class n_2 {
    public void B(boolean ordered) {
        throw new UnsupportedOperationException();
    }
}
