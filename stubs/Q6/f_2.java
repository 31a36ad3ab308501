// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package Q6;

public interface f_2<T> {
    void accept(T value);
}
