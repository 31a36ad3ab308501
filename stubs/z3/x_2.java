// Working replacement for the colour picker library's renderer builder (merged under this name):
// the picker draws one swatch grid, so each kind of renderer is a plain marker.
package z3;

public final class x_2 {
    public static R5.a_2 a(int type) {
        return new R5.a_2() {
        };
    }
}
