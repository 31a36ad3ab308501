// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package handlers;

public final class ExceptionHandlers {
    public static void handle(Throwable error, Object context) {
        throw new UnsupportedOperationException();
    }
}
