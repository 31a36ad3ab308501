/*
 * Checks the crypto helpers on their own. Rainbow keys must survive the X.509 and PKCS#8 wrappers
 * that BouncyCastle itself parses back. ArcFourState must encrypt to a fixed byte sequence and
 * also read bits from a byte array. SecureRandomBytes must return fresh bytes on each call.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.crypto.rainbow.RainbowPrivateKey;
import app.crypto.rainbow.RainbowPublicKey;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.rainbow.Layer;
import org.junit.Test;

public class CryptoTest {

    /**
     * Builds a 2x3 matrix in which the first cell and the middle of the second row depend on seed,
     * so matrix(7) is {{7,2,3},{4,12,6}} and matrix(8) differs from it in two cells.
     */
    static short[][] matrix(int seed) {
        return new short[][] {{(short) seed, 2, 3}, {4, (short) (seed + 5), 6}};
    }

    @Test
    public void rainbowPublicKeyEncodesAsX509AndReadsBack() {
        RainbowPublicKey key = new RainbowPublicKey(3, matrix(1), matrix(7), new short[] {9, 8});
        // BouncyCastle parses the encoding, so the algorithm identifier and the inner key
        // structure are checked as an outside reader would see them.
        SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(key.getEncoded());
        assertEquals(PQCObjectIdentifiers.rainbow, info.getAlgorithm().getAlgorithm());
        org.bouncycastle.pqc.asn1.RainbowPublicKey read =
                org.bouncycastle.pqc.asn1.RainbowPublicKey.getInstance(info.getPublicKeyData().getBytes());
        // The constructor's first argument comes back as the document length, and its third
        // argument, matrix(7), comes back as the singular coefficients.
        assertEquals(3, read.getDocLength());
        assertArrayEquals(matrix(7), read.getCoeffSingular());
        assertEquals("X.509", key.getFormat());

        // A second key built from new but equal arrays must be equal and hash alike, so equality
        // compares array contents; swapping in matrix(8) must break it.
        RainbowPublicKey same = new RainbowPublicKey(3, matrix(1), matrix(7), new short[] {9, 8});
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertFalse(key.equals(new RainbowPublicKey(3, matrix(1), matrix(8), new short[] {9, 8})));
    }

    @Test
    public void rainbowPrivateKeyEncodesAsPkcs8() throws Exception {
        SecureRandom random = new SecureRandom();
        // Layer fills its coefficients from random, so the comparison key below reuses this same
        // layers array.
        Layer[] layers = {new Layer(2, 4, random)};
        RainbowPrivateKey key = new RainbowPrivateKey(matrix(1), new short[] {1, 2}, matrix(3),
                new short[] {3, 4}, new int[] {2, 4}, layers);
        // parsePrivateKey unwraps the PKCS#8 payload, and the vi array and the third constructor
        // argument are read back from it.
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(key.getEncoded());
        org.bouncycastle.pqc.asn1.RainbowPrivateKey read =
                org.bouncycastle.pqc.asn1.RainbowPrivateKey.getInstance(info.parsePrivateKey());
        assertArrayEquals(new int[] {2, 4}, read.getVi());
        assertArrayEquals(matrix(3), read.getInvA2());
        assertEquals(key, new RainbowPrivateKey(matrix(1), new short[] {1, 2}, matrix(3),
                new short[] {3, 4}, new int[] {2, 4}, layers));
    }

    @Test
    public void arcFourMatchesTheKnownVectorAndDecryptsBack() {
        byte[] key = "Key".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        ArcFourState state = new ArcFourState();
        state.init(key.length, key);
        byte[] cipher = new byte[plain.length];
        state.crypt(plain, cipher, 0, plain.length);
        // The expected bytes are a fixed reference output for this key and plaintext.
        assertArrayEquals(new byte[] {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40,
                (byte) 0xAF, 0x0A, (byte) 0xD3}, cipher);

        // Calling init again resets the key stream, and applying that same stream to the cipher
        // bytes must give back the plaintext.
        state.init(key.length, key);
        byte[] back = new byte[plain.length];
        state.crypt(cipher, back, 0, cipher.length);
        assertArrayEquals(plain, back);
    }

    @Test
    public void readsBitsAcrossByteBoundaries() {
        // Bits are read most significant first. From 10110011 01010101 the first three bits give
        // 101. The next seven take 10011 plus 01 from the second byte, giving 1001101. That leaves
        // 16 - 10 = 6 bits, too few for another seven.
        ArcFourState bits = new ArcFourState(new byte[] {(byte) 0b10110011, (byte) 0b01010101});
        assertEquals(0b101, bits.readBits(3));
        assertEquals(0b1001101, bits.readBits(7));
        assertEquals(6, bits.bitsAvailable());
        assertThrows(IllegalArgumentException.class, () -> bits.readBits(7));
    }

    @Test
    public void ivGeneratorGivesFreshBytes() {
        // Two 16-byte draws match by chance with probability 2^-128, so the inequality check will
        // not fail at random.
        byte[] first = SecureRandomBytes.randomBytes(16);
        byte[] second = SecureRandomBytes.randomBytes(16);
        assertEquals(16, first.length);
        assertFalse(java.util.Arrays.equals(first, second));
    }
}
