// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package accessibility;

public interface ViewAction {
    boolean onNextClick(android.view.View page);
}
