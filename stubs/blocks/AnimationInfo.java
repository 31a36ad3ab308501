// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package blocks;

public class AnimationInfo {
    public int count;
    public int dataCodewords;
}
