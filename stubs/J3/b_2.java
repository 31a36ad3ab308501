// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package J3;

public interface b_2 {
    Object g(j result);
}
