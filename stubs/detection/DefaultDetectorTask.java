// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package detection;

public class DefaultDetectorTask {
    public static DetectorTaskRegistry INSTANCE;
}
