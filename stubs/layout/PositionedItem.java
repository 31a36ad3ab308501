// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package layout;

public class PositionedItem {
    public int position;
}
