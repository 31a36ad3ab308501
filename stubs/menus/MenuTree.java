// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package menus;

public abstract class MenuTree implements android.view.Menu {
    public MenuTree getRootMenu() {
        throw new UnsupportedOperationException();
    }
}
