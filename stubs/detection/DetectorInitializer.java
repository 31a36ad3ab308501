// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package detection;

public class DetectorInitializer {
    public static void initialize() {
        throw new UnsupportedOperationException();
    }
}
