// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package scheduling;

public class RescheduleTask {
    public Object store;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(Object context, int attempt, boolean force);
    }
}
