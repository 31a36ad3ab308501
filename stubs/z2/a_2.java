// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package z2;

public enum a_2 {
    BOLD, ITALIC, INDENT, OUTDENT, BLOCKQUOTE, H1, H2, H3
}
