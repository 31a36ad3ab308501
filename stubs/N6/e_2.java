// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package N6;

public interface e_2<T> {
}
