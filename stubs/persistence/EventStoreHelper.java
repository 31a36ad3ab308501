// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package persistence;

import android.content.Context;

public class EventStoreHelper {
    public static Integer SCHEMA_VERSION;

    public EventStoreHelper(int version, Context context, String name) {
        throw new UnsupportedOperationException();
    }
}
