// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package mlerrors;

public class TaskExecutionException extends Exception {
    public TaskExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
