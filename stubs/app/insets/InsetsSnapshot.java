// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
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
