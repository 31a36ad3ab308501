// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package b5;

public class a_2 {
    public int[] a;
    public int[] b;
    public b_2 c;
    public b_2 d;
    public int e;
    public int g;

    public int c(int x, int y) {
        throw new UnsupportedOperationException();
    }

    public int b(int x) {
        throw new UnsupportedOperationException();
    }

    public b_2 a(int degree, int coefficient) {
        throw new UnsupportedOperationException();
    }
}
