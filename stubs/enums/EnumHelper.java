// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package enums;

public final class EnumHelper {
    public static int[] valuesOf(int kind) {
        throw new UnsupportedOperationException();
    }

    public static int indexOf(int value) {
        throw new UnsupportedOperationException();
    }
}
