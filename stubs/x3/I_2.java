// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package x3;

public interface I_2 {
}
