// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package compat;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static WeakHashMap viewMap;
}
