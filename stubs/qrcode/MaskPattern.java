// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package qrcode;

public final class MaskPattern {
    public static boolean isMasked(int pattern, int i, int j) {
        throw new UnsupportedOperationException();
    }
}
