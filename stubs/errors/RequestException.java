// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package errors;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
