// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.engine;

import app.executor.TaskExecutor;

public class LoadJob {
    public LoadJob(TaskExecutor diskExecutor, TaskExecutor sourceExecutor, TaskExecutor unlimitedExecutor, TaskExecutor animationExecutor, JobListener first, JobListener second, Object config) {
    }
}
