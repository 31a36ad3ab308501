// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package menus;

public abstract class MenuTree implements android.view.Menu {
    public MenuTree getRootMenu() {
        throw new UnsupportedOperationException();
    }
}
