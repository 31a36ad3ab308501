// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public Executor executor;
}
