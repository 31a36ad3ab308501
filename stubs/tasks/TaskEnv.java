// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package tasks;

import events.FlushMode;

public final class TaskEnv {
    public static FlushMode flushBehavior() {
        throw new UnsupportedOperationException();
    }
}
