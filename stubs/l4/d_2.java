// Declares library internals that merged app classes name in branches no job reaches:
// an input dialog of a processed library. No behaviour.
package l4;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
