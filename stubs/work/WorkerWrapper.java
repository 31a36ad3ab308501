// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package work;

public class WorkerWrapper {
    public static void a(WorkerWrapper wrapper, ConstraintsState state) {
        throw new UnsupportedOperationException();
    }
}
