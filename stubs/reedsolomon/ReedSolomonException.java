// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package reedsolomon;

public class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
