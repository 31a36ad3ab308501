// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

public class ConsentException extends Exception {
    public ConsentException(int code, String message) {
        super(message);
    }
}
