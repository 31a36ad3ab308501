// Declares library internals that merged app classes name in branches no job reaches:
// a dialog of a processed library. No behaviour.
package l4;

public class j {
    public void u() {
        throw new UnsupportedOperationException();
    }
}
