// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.widget;

import app.menu.MenuEntry;
import app.menu.MenuModel;

public interface HoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry item);

    void onItemHoverExit(MenuModel menu, MenuEntry item);
}
