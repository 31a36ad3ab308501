// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package cache;

import java.util.Map;

public final class InstanceCache {
    public static Map entries;
}
