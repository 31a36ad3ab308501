// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package tasks;

public class ScheduledAction {
    public void handleDelay(long millis) {
        throw new UnsupportedOperationException();
    }

    public void recordDelay(long millis) {
        throw new UnsupportedOperationException();
    }
}
