// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.cache;

import app.tasks.TaskListener;

public interface CacheCallback {
    void setListener(TaskListener listener);
}
