// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package androidx.emoji2.text;

import android.content.Context;

public class l_2 {
    public l_2(Context context, boolean flag) {
    }
}
