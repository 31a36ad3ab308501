// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package common;

public final class InstrumentFiles {
    public static void writeFile(String name, String content) {
        throw new UnsupportedOperationException();
    }
}
