// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package moduleinstall;

import tasks.TaskCompletionSource;

public class TaskCallback {
    public TaskCallback(TaskCompletionSource source) {
    }
}
