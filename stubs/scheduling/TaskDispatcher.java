// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package scheduling;

public class TaskDispatcher {
    public TaskDispatcher(int kind, Object task, Object model) {
    }

    public void accept(java.io.File file) {
        throw new UnsupportedOperationException();
    }
}
