// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package adserrors;

public class AdRuntimeException extends RuntimeException {
    public AdRuntimeException(Throwable cause) {
        super(cause);
    }
}
