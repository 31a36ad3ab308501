// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package hex;

public final class AlphabetTable {
    public static char[] hexChars;
}
