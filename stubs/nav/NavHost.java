// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package nav;

import menu.MenuBuilder;
import menu.MenuCallback;

public class NavHost {
    public MenuCallback callback;
    public MenuBuilder current;
}
