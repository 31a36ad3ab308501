// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package work;

public class ConstraintTrackingWorker {
    public static void b(ConstraintTrackingWorker worker, ConstraintsState state) {
        throw new UnsupportedOperationException();
    }
}
