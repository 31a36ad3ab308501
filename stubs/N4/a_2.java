// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package N4;

public class a_2 {
    public Object a;
}
