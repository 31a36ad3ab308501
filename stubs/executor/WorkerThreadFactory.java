// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package executor;

public class WorkerThreadFactory {
    public boolean preventNetworkOperations;
    public Object errorHandler;
}
