// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package tracing;

public class EmojiConstants {
    public static int level;
}
