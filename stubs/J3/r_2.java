// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package J3;

public class r_2 extends j<Object> {
    public boolean d;

    public void p() {
        throw new UnsupportedOperationException();
    }
}
