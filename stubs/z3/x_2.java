// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package z3;

public final class x_2 {
    public static R5.a_2 a(int type) {
        throw new UnsupportedOperationException();
    }
}
