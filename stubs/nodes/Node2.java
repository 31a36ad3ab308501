// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package nodes;

public class Node2 {
    public int value;
}
