// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package o;

public interface a0_2 {
}
