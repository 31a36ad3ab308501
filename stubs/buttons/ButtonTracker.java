// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package buttons;

public final class ButtonTracker {
    public static Object trackedButtons;
}
