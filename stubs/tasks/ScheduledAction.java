// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public class ScheduledAction {
    public void handleDelay(long millis) {
        throw new UnsupportedOperationException();
    }

    public void recordDelay(long millis) {
        throw new UnsupportedOperationException();
    }
}
