// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package o;

public class l_2 {
    public boolean h() {
        throw new UnsupportedOperationException();
    }
}
