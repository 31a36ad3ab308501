// Working replacement for the rich-text editor library's tag enumeration (see TagRegistry).
package enums;

public final class EnumHelper {
    /** The ids of the first count tags. */
    public static int[] valuesOf(int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }

    /** A tag id's place in the table. */
    public static int indexOf(int id) {
        return id - 1;
    }
}
