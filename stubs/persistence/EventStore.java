// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public Clock clock;
    public Config config;

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public void recordLogEventDropped(int count, Object reason, String transportName) {
        throw new UnsupportedOperationException();
    }

    public static Object tryWithCursor(Cursor cursor, Object handler) {
        throw new UnsupportedOperationException();
    }

    public interface Clock {
        long getTime();
    }

    public static class Config {
        public long eventCleanUpAge;
    }
}
