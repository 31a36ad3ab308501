// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

public class E0_2 {
    public static Object e(char c) {
        throw new UnsupportedOperationException();
    }
}
