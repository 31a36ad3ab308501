// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package modes;

public class ChainingMode {
    public ChainingMode(engines.BlockEngine engine) {
    }

    public void init(boolean forEncryption, keys.IvParams params) {
        throw new UnsupportedOperationException();
    }

    public int processBlock(byte[] in, byte[] out, int inOff, int outOff) {
        throw new UnsupportedOperationException();
    }
}
