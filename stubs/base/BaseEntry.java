// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package base;

public class BaseEntry {
    public BaseEntry(int type) {
        throw new UnsupportedOperationException();
    }
}
