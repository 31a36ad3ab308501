// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package R;

import java.util.WeakHashMap;

public final class W_2 {
    public static WeakHashMap a;
}
