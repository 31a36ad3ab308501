/*
 * Holds the parts of a Rainbow signature private key as a JCA PrivateKey: the A and C matrices,
 * vectors B and I, the vinegar counts and the layer polynomials. getEncoded wraps these fields in
 * Bouncy Castle's ASN.1 Rainbow private key structure, inside a PKCS#8 PrivateKeyInfo tagged with
 * the Rainbow object identifier. equals and hashCode compare the contents of every array and
 * layer, not object identity.
 */
package app.crypto.rainbow;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

import org.bouncycastle.pqc.crypto.rainbow.Layer;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;


public final class RainbowPrivateKey implements PrivateKey {
    private static final long serialVersionUID = 1L;
    public final short[][] invMatrixA;
    public final short[] vectorB;
    public final short[][] invMatrixC;
    public final short[] vectorI;
    public final int[] vinegarSizes;
    public final Layer[] layers;

    /**
     * The arrays are stored by reference, so a caller that later changes them also changes this
     * key, its encoding and its hash.
     */
    public RainbowPrivateKey(short[][] invMatrixA, short[] vectorB, short[][] invMatrixC, short[] vectorI,
                             int[] vinegarSizes, Layer[] layers) {
        this.invMatrixA = invMatrixA;
        this.vectorB = vectorB;
        this.invMatrixC = invMatrixC;
        this.vectorI = vectorI;
        this.vinegarSizes = vinegarSizes;
        this.layers = layers;
    }

    @Override
    public byte[] getEncoded() {
        org.bouncycastle.pqc.asn1.RainbowPrivateKey pki = new org.bouncycastle.pqc.asn1.RainbowPrivateKey(invMatrixA, vectorB, invMatrixC, vectorI, vinegarSizes, layers);

        try {
            // The key info carries no attributes and no public key; an IOException during encoding
            // makes this return null.
            return new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, DERNull.INSTANCE), pki, null, null).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof RainbowPrivateKey)) {
            return false;
        }
        boolean equals = true;
        RainbowPrivateKey otherKey = (RainbowPrivateKey) o;
        equals = equals && RainbowUtil.equals(invMatrixA, otherKey.invMatrixA);
        equals = equals && RainbowUtil.equals(invMatrixC, otherKey.invMatrixC);
        equals = equals && RainbowUtil.equals(vectorB, otherKey.vectorB);
        equals = equals && RainbowUtil.equals(vectorI, otherKey.vectorI);
        equals = equals && Arrays.equals(vinegarSizes, otherKey.vinegarSizes);
        // Layer counts are compared first, so the loop below cannot index past the other key's
        // array.
        if (layers.length != otherKey.layers.length) {
            return false;
        }
        // &= evaluates every layer, and one unequal layer makes the result false.
        for (int j = layers.length - 1; j >= 0; j--) {
            equals &= layers[j].equals(otherKey.layers[j]);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with the layer count and mixes each content-based array hash and then
        // each layer's hash with a multiplier of 37, so keys that are equal under equals hash
        // alike.
        int hash = layers.length;
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(invMatrixA);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(vectorB);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(invMatrixC);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(vectorI);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(vinegarSizes);
        for (int i = layers.length - 1; i >= 0; i--) {
            hash = hash * 37 + layers[i].hashCode();
        }
        return hash;
    }
}
