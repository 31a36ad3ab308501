// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package rx;

public class DelayedObserver {
    public Downstream downstream;
    public Worker worker;

    public interface Downstream {
        void onNext(Object value);

        void onError(Throwable error);
    }

    public interface Worker {
        void dispose();
    }
}
