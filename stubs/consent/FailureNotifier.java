// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

public class FailureNotifier implements Runnable {
    public FailureNotifier(callbacks.ConsentCallback callback, ConsentException error, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
