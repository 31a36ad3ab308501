// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package n;

import android.view.MenuItem;

public interface j {
    boolean i(l_2 menu, MenuItem item);

    void q(l_2 menu);
}
