// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package scheduling;

public class BaseDispatcher {
    public void dispatch(Object context, Runnable block) {
        throw new UnsupportedOperationException();
    }
}
