// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package app.insets;

public class InsetsSnapshot {
    public int getInsetLeft() {
        throw new UnsupportedOperationException();
    }

    public int getInsetTop() {
        throw new UnsupportedOperationException();
    }

    public int getInsetRight() {
        throw new UnsupportedOperationException();
    }
}
