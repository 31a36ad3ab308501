// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package functions;

public class CursorHandler {
    public CursorHandler(int kind, Object store, Object map, Object builder) {
    }
}
