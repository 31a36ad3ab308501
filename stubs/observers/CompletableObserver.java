// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package observers;

public interface CompletableObserver {
    void onComplete();
}
