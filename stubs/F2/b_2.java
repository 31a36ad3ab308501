// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package F2;

public interface b_2<T> {
    T get();
}
