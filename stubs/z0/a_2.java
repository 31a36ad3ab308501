// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package z0;

public class a_2 {
    public int a;
    public int b;
    public int c;
}
