// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package functions;

public interface BiConsumer<A, B> {
    void accept(A first, B second);
}
