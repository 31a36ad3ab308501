// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package compat;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static WeakHashMap viewMap;
}
