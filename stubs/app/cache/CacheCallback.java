// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package app.cache;

import app.tasks.TaskListener;

public interface CacheCallback {
    void setListener(TaskListener listener);
}
