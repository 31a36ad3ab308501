// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package o;

public class w0_2 {
    public m0_2 c;
}
