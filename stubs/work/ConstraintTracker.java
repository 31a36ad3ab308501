// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package work;

import java.util.List;

public class ConstraintTracker<T> {
    public static void a(List<?> listeners, ConstraintTracker<?> tracker) {
        throw new UnsupportedOperationException();
    }
}
