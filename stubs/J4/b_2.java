// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package J4;

public final class b_2 {
    public static String n(String a, String b, String c, String d) {
        throw new UnsupportedOperationException();
    }

    public static String m(String a, String b, String c) {
        throw new UnsupportedOperationException();
    }
}
