// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

public class r0_2 {
    public String b;
    public p0_2 E;

    public static void e(p0_2 logger) {
        throw new UnsupportedOperationException();
    }
}
