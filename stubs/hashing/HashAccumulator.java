// Stand-in for the hash-code builder of the geometry library that app/geometry/AffineMatrix was
// taken from (that library is not served here). Only the members AffineMatrix calls.
package hashing;

public final class HashAccumulator {
    public final int multiplier;
    public int value;

    public HashAccumulator(int multiplier) {
        this.multiplier = multiplier;
    }

    /** Folds the bits of a double into the running value. */
    public HashAccumulator append(double element) {
        long bits = Double.doubleToLongBits(element);
        value = value * multiplier + (int) (bits ^ (bits >>> 32));
        return this;
    }
}
