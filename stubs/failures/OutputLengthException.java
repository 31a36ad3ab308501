// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package failures;

public class OutputLengthException extends RuntimeException {
    public OutputLengthException(String message) {
        super(message);
    }
}
