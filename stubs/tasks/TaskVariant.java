// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public class TaskVariant {
    public TaskVariant(int kind) {
        throw new UnsupportedOperationException();
    }
}
