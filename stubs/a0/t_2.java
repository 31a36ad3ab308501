// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package a0;

public interface t_2 {
    Object invoke(Object first, Object second);
}
