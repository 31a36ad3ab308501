// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package ciphers;

public class BufferedCipher {
    public Object mode;
    public Object buffer;
    public int bufferOffset;
    public boolean forEncryption;

    public BufferedCipher(int kind) {
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public int doFinal(byte[] output) {
        throw new UnsupportedOperationException();
    }
}
