// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package barcode;

public class BitMatrix {
    public int width;
    public int height;

    public BitMatrix(int width, int height) {
    }

    public boolean get(int x, int y) {
        throw new UnsupportedOperationException();
    }

    public void flip(int x, int y) {
        throw new UnsupportedOperationException();
    }

    public void setRegion(int left, int top, int width, int height) {
        throw new UnsupportedOperationException();
    }
}
