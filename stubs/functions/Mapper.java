// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package functions;

public interface Mapper<T, R> {
    R apply(T value);
}
