// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package V4;

import android.widget.EditText;

public class b_2 {
    public b_2(EditText text) {
    }
}
