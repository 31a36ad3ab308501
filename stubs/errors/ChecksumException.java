// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package errors;

public class ChecksumException extends Exception {
    public static ChecksumException getChecksumInstance() {
        throw new UnsupportedOperationException();
    }
}
