// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.datatransport;

import android.content.Context;

import tasks.CallVariant;
import tasks.TaskVariant;

public class BackendContext {
    public BackendContext(Context context, TaskVariant taskVariant, CallVariant callVariant, String name) {
        throw new UnsupportedOperationException();
    }
}
