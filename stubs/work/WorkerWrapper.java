// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package work;

public class WorkerWrapper {
    public static void a(WorkerWrapper wrapper, ConstraintsState state) {
        throw new UnsupportedOperationException();
    }
}
