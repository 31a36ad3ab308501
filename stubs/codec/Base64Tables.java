// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package codec;

public class Base64Tables {
    public static byte[] decodeTable;
}
