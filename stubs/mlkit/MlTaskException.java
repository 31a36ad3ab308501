// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package mlkit;

public class MlTaskException extends Exception {
    public MlTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
