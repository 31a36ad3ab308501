/*
 * Holds a 2x3 affine transform as six doubles and sorts it into a bit mask built from translation,
 * determinant sign, column lengths and skew. getType reuses cachedType unless it is -1, which
 * deserialization sets so a read matrix is classified afresh. equals, hashCode and toString all
 * cover the same six fields.
 */
package app.geometry;

import hashing.HashAccumulator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AffineMatrix implements Cloneable, Serializable {
    private static final long serialVersionUID = 1330973210523860834L;
    /**
     * Transient, so never written; it is 0 from the no-argument constructor and -1 after
     * readObject, and getType never stores what it computes.
     */
    public transient int cachedType;
    public double scaleY;
    public double scaleX;
    public double translateY;
    public double translateX;
    public double skewX;
    public double skewY;

    public AffineMatrix() {
        cachedType = 0;
        scaleY = 1.0;
        scaleX = 1.0;
        translateY = 0.0;
        translateX = 0.0;
        skewX = 0.0;
        skewY = 0.0;
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        // -1 marks the type as not yet computed
        cachedType = -1;
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
    }

    // Returns the cached type bit mask, computing it when the cache holds -1.
    public final int getType() {
        int type = cachedType;
        if (type != -1) {
            return type;
        }

        double gScaleX = scaleX;
        double gSkewX = skewX;
        double gSkewY = skewY;
        double gScaleY = scaleY;

        // A nonzero value here ends classification at once with 32, before translation or scale
        // are checked.
        if (gSkewY * gScaleY + gScaleX * gSkewX != 0.0) {
            return 32;
        }
        if (translateX == 0.0 && translateY == 0.0) {
            type = 0;
            if (gScaleX == 1.0 && gScaleY == 1.0 && gSkewX == 0.0 && gSkewY == 0.0) {
                return 0;
            }
        } else {
            type = 1;
        }

        // negative determinant: the transform flips
        if (gScaleX * gScaleY - gSkewX * gSkewY < 0.0) {
            type |= 0x40;
        }

        // Compares the squared column lengths: unequal sets 4, equal but not 1 sets 2; scaleX =
        // scaleY = 2 with no skew gives 4 and 4, so getType returns 2.
        double smagsq = gSkewY * gSkewY + gScaleX * gScaleX;
        double cmagsq = gScaleY * gScaleY + gSkewX * gSkewX;
        if (smagsq != cmagsq) {
            type |= 4;
        } else if (smagsq != 1.0) {
            type |= 2;
        }
        // Bit 8 covers both scales zero, or no skew with a negative scale; scaleX = -1, scaleY = 1
        // also sets 0x40 from the determinant and returns 0x48.
        if (gScaleX == 0.0 && gScaleY == 0.0 || gSkewY == 0.0 && gSkewX == 0.0 && (gScaleX < 0.0 || gScaleY < 0.0)) {
            type |= 8;
        } else if (gSkewX != 0.0 || gSkewY != 0.0) {
            type |= 0x10;
        }
        return type;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen since the class implements Cloneable; Object.clone copies every field.
            throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AffineMatrix) {
            AffineMatrix a = (AffineMatrix) obj;
            // Uses == on doubles, so 0.0 equals -0.0 and a NaN field makes a matrix unequal to its
            // own clone.
            return (scaleX == a.scaleX
                    && skewX  == a.skewX
                    && translateX == a.translateX
                    && skewY  == a.skewY
                    && scaleY == a.scaleY
                    && translateY == a.translateY);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Appends the fields in the same order equals compares them, starting from 1.
        HashAccumulator hasher = new HashAccumulator(13);
        hasher.value = 1;

        double[] elements = {scaleX, skewX, translateX, skewY, scaleY, translateY};
        for (double element : elements) {
            hasher.append(element);
        }
        return hasher.value;
    }

    @Override
    public final String toString() {
        return AffineMatrix.class.getName()
                + "["
                + "["
                + scaleX
                + ", "
                + skewX
                + ", "
                + translateX
                + "], ["
                + skewY
                + ", "
                + scaleY
                + ", "
                + translateY
                + "]]";
    }

    // Leaves every field at zero, including the cached type.
    public AffineMatrix(int i) {}
}
