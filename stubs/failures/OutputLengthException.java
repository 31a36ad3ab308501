// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package failures;

public class OutputLengthException extends RuntimeException {
    public OutputLengthException(String message) {
        super(message);
    }
}
