// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package measurement;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementCore {
    public Scheduler scheduler;
    public State state;
    public Config config;
    public tasks.Tracker tracker;

    public static void ensureActive(Object component) {
        throw new UnsupportedOperationException();
    }

    public static void ensureInitialized(Object component) {
        throw new UnsupportedOperationException();
    }

    public static MeasurementCore getInstance(android.content.Context context, Object first, Object second) {
        throw new UnsupportedOperationException();
    }

    public boolean isSuppressed() {
        throw new UnsupportedOperationException();
    }

    public static class Scheduler {
        public void checkOnWorkerThread() {
            throw new UnsupportedOperationException();
        }
    }

    public static class State {
        public AtomicReference<String> lastEventUri;
        public AtomicLong lastEventTime;
    }

    public static class Config {
        public long getLong(String packageName, Object flag) {
            throw new UnsupportedOperationException();
        }
    }
}
