// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package b5;

public class c_2 extends reedsolomon.ReedSolomonException {
    public c_2(String message) {
        super(message);
    }
}
