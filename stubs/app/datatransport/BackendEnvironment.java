// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.datatransport;

import android.content.Context;

import tasks.CallVariant;
import tasks.TaskVariant;

public class BackendEnvironment {
    public Context context;
    public TaskVariant taskVariant;
    public CallVariant callVariant;

    public BackendEnvironment(Context context, TaskVariant taskVariant, CallVariant callVariant) {
        throw new UnsupportedOperationException();
    }
}
