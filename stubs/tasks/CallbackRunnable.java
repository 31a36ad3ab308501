// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(int kind, Object updater, Object listener, Object result) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
