// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package base;

public class BaseEntry {
    public BaseEntry(int type) {
        throw new UnsupportedOperationException();
    }
}
