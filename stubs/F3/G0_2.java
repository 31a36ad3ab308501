// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F3;

public enum G0_2 {
    UNINITIALIZED
}
