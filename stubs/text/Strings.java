// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package text;

public final class Strings {
    public static String concat(StringBuilder builder, Object value, String suffix) {
        throw new UnsupportedOperationException();
    }
}
