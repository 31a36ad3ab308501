// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package animation;

public class AnimationInfo {
    public int left;
    public int top;
}
