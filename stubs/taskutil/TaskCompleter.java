// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package taskutil;

public class TaskCompleter {
    public void cancel() {
        throw new UnsupportedOperationException();
    }
}
