// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package Q6;

public interface f_2<T> {
    void accept(T value);
}
