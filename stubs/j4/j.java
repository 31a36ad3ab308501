// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package j4;

public class j implements h_2 {
    @Override
    public void a(int value) {
        throw new UnsupportedOperationException();
    }
}
