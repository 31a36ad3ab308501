// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package A3;

public final class Z3_2 {
    public static Object d(Exception error) {
        throw new UnsupportedOperationException();
    }
}
