// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package Q6;

public interface n_2<T, R> {
    R apply(T value);
}
