// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.drawable;

public class InsetTarget {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public void applyInsets() {
        throw new UnsupportedOperationException();
    }
}
