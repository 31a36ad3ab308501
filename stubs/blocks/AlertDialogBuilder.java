// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package blocks;

public class AlertDialogBuilder {
    public Object groups;
    public int ecCodewordsPerBlock;
}
