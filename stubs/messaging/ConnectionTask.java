// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package messaging;

public class ConnectionTask implements Runnable {
    public ConnectionTask(MessengerConnection connection, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
