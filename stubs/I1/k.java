// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package I1;

public class k extends RuntimeException {
    public k(A_2 response, String message) {
        super(message);
    }
}
