// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package j4;

public class j implements h_2 {
    @Override
    public void a(int value) {
        throw new UnsupportedOperationException();
    }
}
