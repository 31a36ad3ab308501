// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.consent;

public final class ConsentChecks {
    public static void checkNotNull(Object value) {
        throw new UnsupportedOperationException();
    }
}
