// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package priority;

public final class PriorityMapping {
    public static Object fromValue(int value) {
        throw new UnsupportedOperationException();
    }
}
