// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package J3;

public class k<T> {
    public r_2 a;
}
