// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package common;

public final class Preconditions {
    public static void checkState(boolean state) {
        throw new UnsupportedOperationException();
    }

    public static void checkNotNull(Object value) {
        throw new UnsupportedOperationException();
    }
}
