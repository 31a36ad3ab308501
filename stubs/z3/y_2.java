// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package z3;

public final class y_2 {
    public static app.listeners.O_2 b() {
        throw new UnsupportedOperationException();
    }
}
