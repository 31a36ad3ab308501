// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package text;

public final class AlphabetTable {
    public static void ensureInitialized() {
        throw new UnsupportedOperationException();
    }
}
