// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package keys;

public class KeyParam {
    public KeyParam(byte[] key) {
    }
}
