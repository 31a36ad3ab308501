// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package completion;

public class TaskCompletionSource {
    public void setResult(Object result) {
        throw new UnsupportedOperationException();
    }
}
