// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public class AnalyticsHost {
    public ScheduledAction scheduledAction;

    public static void ensureInitialized(ScheduledAction action) {
        throw new UnsupportedOperationException();
    }
}
