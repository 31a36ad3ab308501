// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package tasks;

public class AnalyticsHost {
    public ScheduledAction scheduledAction;

    public static void ensureInitialized(ScheduledAction action) {
        throw new UnsupportedOperationException();
    }
}
