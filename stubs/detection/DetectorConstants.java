// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package detection;

public class DetectorConstants {
    public static int value;
}
