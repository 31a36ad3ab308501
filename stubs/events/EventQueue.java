// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package events;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class EventQueue {
    public static Store store;
    public static ScheduledFuture<?> scheduledFuture;
    public static ScheduledExecutorService scheduler;
    public static Runnable flushRunnable;

    public static void flush(FlushTrigger trigger) {
        throw new UnsupportedOperationException();
    }

    public static class Store {
        public AppSession find(AppKey key) {
            throw new UnsupportedOperationException();
        }

        public int size() {
            throw new UnsupportedOperationException();
        }
    }
}
