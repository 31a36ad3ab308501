// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package menus;

public interface MenuPresenterCallback {
    void onMenuClosed(MenuTree menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuTree menu);
}
