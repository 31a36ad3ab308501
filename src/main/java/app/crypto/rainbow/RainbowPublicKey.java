package app.crypto.rainbow;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import rainbowutil.ShortArrayUtil;

import rainbowasn1.RainbowOids;
import rainbowasn1.RainbowPublicKeyData;

import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERNull;

import arrayutil.ArrayUtil;

/**
 * Rainbow public key: document length, the two public matrices and the constant vector. Encoded in
 * DER as an X.509 SubjectPublicKeyInfo with version 0.
 */
public final class RainbowPublicKey implements PublicKey {
    private static final long serialVersionUID = 1L;
    public final int docLength;
    public final short[][] matrixA;
    public final short[][] matrixB;
    public final short[] vectorC;

    public RainbowPublicKey(int docLength, short[][] matrixA, short[][] matrixB, short[] vectorC) {
        this.docLength = docLength;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }

    @Override
    public byte[] getEncoded() {
        RainbowPublicKeyData pk = new RainbowPublicKeyData();
        pk.version = new ASN1Integer(0);
        pk.docLength = new ASN1Integer(docLength);
        pk.encodedMatrixA = ShortArrayUtil.matrixToBytes(matrixA);
        pk.encodedMatrixB = ShortArrayUtil.matrixToBytes(matrixB);
        pk.encodedVectorC = ShortArrayUtil.vectorToBytes(vectorC);
        AlgorithmIdentifier algorithmId = new AlgorithmIdentifier(RainbowOids.rainbow, DERNull.INSTANCE);
        // Any encoding failure returns null instead of throwing.
        try {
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
        boolean equals = false;
        RainbowPublicKey otherKey = (RainbowPublicKey) o;
        // Checks run in order: docLength and matrixA first, then matrixB, then vectorC. The first
        // mismatch leaves the result false.
        if (docLength == otherKey.docLength && ShortArrayUtil.matricesEqual(matrixA, otherKey.matrixA)) {
            // matrixB and vectorC of the other key are compared through row-by-row copies built
            // here.
            short[][] matrixBNew = new short[otherKey.matrixB.length][];
            for (int i = 0; i != matrixBNew.length; i++) {
                matrixBNew[i] = ArrayUtil.copyVector(otherKey.matrixB[i]);
            }
            if (ShortArrayUtil.matricesEqual(matrixB, matrixBNew)) {
                equals = ShortArrayUtil.vectorsEqual(vectorC, ArrayUtil.copyVector(otherKey.vectorC));
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys get equal hashes.
        int hash = docLength;
        hash = hash * 37 + ArrayUtil.hashMatrix(matrixA);
        hash = hash * 37 + ArrayUtil.hashMatrix(matrixB);
        hash = hash * 37 + ArrayUtil.hashVector(vectorC);
        return hash;
    }
}
