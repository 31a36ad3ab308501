// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package scheduling;

public class UploadWorker {
    public Object metricsStore;
}
