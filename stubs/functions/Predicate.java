// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package functions;

public interface Predicate<T> {
    boolean test(T value);
}
