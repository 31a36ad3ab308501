// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package J3;

public interface e_2<T> {
    void onComplete(j<T> task);
}
