// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

import events.FlushMode;

public final class TaskEnv {
    public static FlushMode flushBehavior() {
        throw new UnsupportedOperationException();
    }
}
