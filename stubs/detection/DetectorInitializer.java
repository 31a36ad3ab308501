// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package detection;

public class DetectorInitializer {
    public static void initialize() {
        throw new UnsupportedOperationException();
    }
}
