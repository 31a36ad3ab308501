/*
 * Pins down AffineMatrix's type classification, equality, hashing, cloning and serialization. of()
 * writes the six fields directly and resets the cached type. Each expected type is a bit flag or
 * an OR of flags.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class AffineMatrixTest {

    static AffineMatrix of(double scaleX, double skewY, double skewX, double scaleY, double tx, double ty) {
        AffineMatrix m = new AffineMatrix();
        m.scaleX = scaleX;
        m.skewY = skewY;
        m.skewX = skewX;
        m.scaleY = scaleY;
        m.translateX = tx;
        m.translateY = ty;
        // -1 marks the type as not yet computed, so getType classifies these field values instead
        // of returning a stale cached type.
        m.cachedType = -1;
        return m;
    }

    @Test
    public void classifiesTransforms() {
        assertEquals(0, new AffineMatrix().getType());
        assertEquals(1, of(1, 0, 0, 1, 5, 0).getType()); // translation
        assertEquals(2, of(2, 0, 0, 2, 0, 0).getType()); // uniform scale
        assertEquals(4, of(2, 0, 0, 3, 0, 0).getType()); // general scale
        assertEquals(8, of(0, 1, -1, 0, 0, 0).getType()); // quarter turn
        double c = Math.cos(0.5), s = Math.sin(0.5);
        // A turn of 0.5 radians scaled by 2 is flagged 0x10 for a turn that is not a quarter turn,
        // plus 2 for the uniform scale, 18 in all.
        assertEquals(0x10 | 2, of(2 * c, 2 * s, -2 * s, 2 * c, 0, 0).getType()); // other turn, scaled
        // Mirroring x alone is expected as 0x40 plus the quarter-turn flag 8, 72 in all.
        assertEquals(0x40 | 8, of(-1, 0, 0, 1, 0, 0).getType()); // mirror
        assertEquals(32, of(1, 0, 1, 1, 0, 0).getType()); // shear
    }

    @Test
    public void equalMatricesHashAlikeAndSurviveSerialization() throws Exception {
        AffineMatrix m = of(2, 0, 0, 3, 1, 1);
        AffineMatrix copy = (AffineMatrix) m.clone();
        assertEquals(m, copy);
        assertEquals(m.hashCode(), copy.hashCode());
        // Swapping the x and y scales must change the hash, so the hash does not treat those two
        // fields alike.
        assertNotEquals(m.hashCode(), of(3, 0, 0, 2, 1, 1).hashCode());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(m);
        }
        AffineMatrix read = (AffineMatrix) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(m, read);
        // The cached type is not restored on reading. getType then recomputes 1 for the (1, 1)
        // offset plus 4 for the unequal 2 and 3 scales.
        assertEquals(-1, read.cachedType);
        assertEquals(5, read.getType()); // translation and general scale
    }
}
