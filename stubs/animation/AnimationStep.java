// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package animation;

public class AnimationStep {
    public boolean skipped;
    public Number start;
    public Number end;
    public Number angle;
}
