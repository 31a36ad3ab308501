// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package D5;

import android.app.Dialog;
import android.content.Context;

public class a_2 {
    public Object b;

    public a_2(Context context, int theme) {
        throw new UnsupportedOperationException();
    }

    public Dialog k() {
        throw new UnsupportedOperationException();
    }
}
