// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package text;

public final class AlphabetTable {
    public static void ensureInitialized() {
        throw new UnsupportedOperationException();
    }
}
