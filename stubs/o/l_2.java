// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package o;

public class l_2 {
    public boolean h() {
        throw new UnsupportedOperationException();
    }
}
