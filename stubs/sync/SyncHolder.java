// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package sync;

public class SyncHolder {
    public static boolean closed;
    public Object refCount;
    public Object busy;
    public Engine engine;

    public interface Engine {
        void release();
    }
}
