// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package J3;

public interface e_2<T> {
    void onComplete(j<T> task);
}
