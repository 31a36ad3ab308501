// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package x3;

import android.app.Application;

public class o_2 {
    public o_2(Application application) {
    }
}
