// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package checks;

public class ArgumentChecks {
    public static void requireNotEmpty(String value) {
        throw new UnsupportedOperationException();
    }
}
