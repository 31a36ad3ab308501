// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package reader;

public interface DataReader {
    int readUnsignedShort() throws ReadException;

    short readUnsignedByte() throws ReadException;

    long skip(long count);

    int read(int byteCount, byte[] buffer);
}
