// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package I1;

public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }
}
