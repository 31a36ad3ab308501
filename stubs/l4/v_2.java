// Declares library internals that merged app classes name in branches no job reaches:
// a password dialog of a processed library. No behaviour.
package l4;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
