// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package menus;

public interface MenuPresenterCallback {
    void onMenuClosed(MenuTree menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuTree menu);
}
