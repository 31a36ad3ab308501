// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package adserrors;

public class AdRuntimeException extends RuntimeException {
    public AdRuntimeException(Throwable cause) {
        super(cause);
    }
}
