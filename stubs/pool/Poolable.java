// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pool;

public class Poolable {
    public Object tag;
    public byte[] buffer;
}
