// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package errors;

public class FormatException extends Exception {
    public static FormatException getFormatInstance() {
        throw new UnsupportedOperationException();
    }
}
