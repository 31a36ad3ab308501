// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package recent;

import java.util.List;
import java.util.Set;

public final class RecentItems {
    public static Set<Integer> blockedIds;
    public static Set<Integer> allowedIds;
    public static int pendingCount;

    public static List<Object> items() {
        throw new UnsupportedOperationException();
    }
}
