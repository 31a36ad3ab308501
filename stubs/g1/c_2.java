// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package g1;

public class c_2 {
    public Object c;
}
