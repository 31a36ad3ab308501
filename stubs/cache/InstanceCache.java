// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package cache;

import java.util.Map;

public final class InstanceCache {
    public static Map entries;
}
