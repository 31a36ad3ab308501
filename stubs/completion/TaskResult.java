// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package completion;

public class TaskResult {
    public void setResult(Object result) {
        throw new UnsupportedOperationException();
    }

    public void setException(Exception error) {
        throw new UnsupportedOperationException();
    }
}
