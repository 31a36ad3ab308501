// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package tags;

public final class TagRegistry {
    public static String nameOf(int id) {
        throw new UnsupportedOperationException();
    }

    public static int idOf(String name) {
        throw new UnsupportedOperationException();
    }
}
