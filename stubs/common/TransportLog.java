// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package common;

public final class TransportLog {
    public static String getTag(String name) {
        throw new UnsupportedOperationException();
    }

    public static void d(String tag, String format, Object arg) {
        throw new UnsupportedOperationException();
    }
}
