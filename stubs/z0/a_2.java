// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package z0;

public class a_2 {
    public int a;
    public int b;
    public int c;
}
