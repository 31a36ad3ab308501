// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package util;

import android.content.Context;

public final class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        throw new UnsupportedOperationException();
    }
}
