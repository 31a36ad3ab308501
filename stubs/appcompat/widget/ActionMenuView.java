// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package appcompat.widget;

import app.menu.MenuCallback;
import app.widget.MenuItemClickListener;

public class ActionMenuView {
    public MenuItemClickListener a0;
    public MenuCallback S;
}
