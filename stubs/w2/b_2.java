// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package w2;

import android.view.View;

public final class b_2 {
    public static void f(View view) {
        throw new UnsupportedOperationException();
    }
}
