// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package views;

import android.view.View;

public class FocusHandler {
    public void handleFocus(View view) {
        throw new UnsupportedOperationException();
    }
}
