// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package b5;

public class b_2 {
    public b_2(a_2 field, int[] coefficients) {
    }

    public int d() {
        throw new UnsupportedOperationException();
    }

    public boolean e() {
        throw new UnsupportedOperationException();
    }

    public int c(int degree) {
        throw new UnsupportedOperationException();
    }

    public int b(int point) {
        throw new UnsupportedOperationException();
    }

    public b_2 a(b_2 other) {
        throw new UnsupportedOperationException();
    }

    public b_2 g(b_2 other) {
        throw new UnsupportedOperationException();
    }

    public b_2 h(int degree, int coefficient) {
        throw new UnsupportedOperationException();
    }

    public b_2 f(int scalar) {
        throw new UnsupportedOperationException();
    }
}
