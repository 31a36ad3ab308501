/*
 * Holds a Rainbow public key as a JCA PublicKey: docLength, matrices A and B, and vector C.
 * getEncoded wraps these fields in Bouncy Castle's ASN.1 Rainbow public key structure, inside an
 * X.509 SubjectPublicKeyInfo tagged with the Rainbow object identifier and DER-encoded. equals and
 * hashCode work on array contents.
 */
package app.crypto.rainbow;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

import java.security.PublicKey;

import org.bouncycastle.asn1.DERNull;

import org.bouncycastle.util.Arrays;

public final class RainbowPublicKey implements PublicKey {
    private static final long serialVersionUID = 1L;
    public final int docLength;
    public final short[][] matrixA;
    public final short[][] matrixB;
    public final short[] vectorC;

    /**
     * The arrays are kept by reference, not copied.
     */
    public RainbowPublicKey(int docLength, short[][] matrixA, short[][] matrixB, short[] vectorC) {
        this.docLength = docLength;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }

    @Override
    public byte[] getEncoded() {
        org.bouncycastle.pqc.asn1.RainbowPublicKey pk = new org.bouncycastle.pqc.asn1.RainbowPublicKey(docLength, matrixA, matrixB, vectorC);
        AlgorithmIdentifier algorithmId = new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, DERNull.INSTANCE);
        try {
            // Any exception during encoding makes this return null instead of propagating.
            return new SubjectPublicKeyInfo(algorithmId, pk).getEncoded("DER");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof RainbowPublicKey)) {
            return false;
        }
        // The checks short-circuit: matrixB and vectorC are compared only after docLength and
        // matrixA match, and any mismatch leaves the result false.
        boolean equals = false;
        RainbowPublicKey otherKey = (RainbowPublicKey) o;
        if (docLength == otherKey.docLength && RainbowUtil.equals(matrixA, otherKey.matrixA)) {
            // The row-by-row copy holds the same values as the other key's matrixB, so the
            // comparison gives the same result as comparing the originals.
            short[][] matrixBNew = new short[otherKey.matrixB.length][];
            for (int i = 0; i != matrixBNew.length; i++) {
                matrixBNew[i] = Arrays.clone(otherKey.matrixB[i]);
            }
            if (RainbowUtil.equals(matrixB, matrixBNew)) {
                equals = RainbowUtil.equals(vectorC, Arrays.clone(otherKey.vectorC));
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with docLength and mixes the content hashes of both matrices and the
        // vector with a multiplier of 37, in step with equals.
        int hash = docLength;
        hash = hash * 37 + Arrays.hashCode(matrixA);
        hash = hash * 37 + Arrays.hashCode(matrixB);
        hash = hash * 37 + Arrays.hashCode(vectorC);
        return hash;
    }
}
