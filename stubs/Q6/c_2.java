// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package Q6;

public interface c_2<A, B, R> {
    R apply(A first, B second);
}
