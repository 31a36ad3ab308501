// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package listing;

public class ListItem {
    public Object recyclerView;
    public boolean selected;
    public int time;
    public int key;
}
