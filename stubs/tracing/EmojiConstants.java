// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tracing;

public class EmojiConstants {
    public static int level;
}
