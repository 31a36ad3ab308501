// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public class CallVariant {
    public CallVariant(int kind) {
        throw new UnsupportedOperationException();
    }
}
