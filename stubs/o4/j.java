// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package o4;

import android.content.Context;

public class j {
    public j(Context context) {
    }
}
