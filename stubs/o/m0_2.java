// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package o;

public class m0_2 {
    public void setListSelectionHidden(boolean hidden) {
        throw new UnsupportedOperationException();
    }
}
