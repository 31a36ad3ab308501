// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package Q6;

public interface b_2<A, B> {
    void accept(A first, B second);
}
