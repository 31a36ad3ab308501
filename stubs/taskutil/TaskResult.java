// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package taskutil;

public class TaskResult {
    public void setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public void setError(Exception error) {
        throw new UnsupportedOperationException();
    }
}
