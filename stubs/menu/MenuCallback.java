// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package menu;

public interface MenuCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean canSelectItem(MenuBuilder menu);
}
