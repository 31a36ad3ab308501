// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package D2;

import android.content.Context;

public class l_2 {
    public Context b;
}
