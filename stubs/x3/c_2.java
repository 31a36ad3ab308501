// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package x3;

public class c_2 {
    public c_2(b_2 source) {
    }
}
