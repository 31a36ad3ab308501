// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package work;

import androidx.work.impl.utils.futures.SettableFuture;

public class WorkForegroundRunnable {
    public static void a(WorkForegroundRunnable runnable, SettableFuture<?> future) {
        throw new UnsupportedOperationException();
    }
}
