// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package x3;

public class b_2 {
    public Object a;
}
