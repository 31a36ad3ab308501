// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package animation;

public class AnimationInfo {
    public int left;
    public int top;
}
