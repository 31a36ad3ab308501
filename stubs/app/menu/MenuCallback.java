// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(ActionMenu menu, MenuItem item);

    void forwardMenu(ActionMenu menu);
}
