// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package rx;

public class SubscribeAction {
    public Source source;

    public interface Source {
        void subscribe(CornerDetector observer);
    }
}
