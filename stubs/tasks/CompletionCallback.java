// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public interface CompletionCallback {
    Object onTaskComplete(PendingResult task);
}
