// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pairs;

public class BlockPair {
    public byte[] bytes;
    public int dataBytes;

    public BlockPair(int dataBytes, byte[] bytes, int kind) {
    }
}
