// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package executor;

public class WorkerThreadFactory {
    public boolean preventNetworkOperations;
    public Object errorHandler;
}
