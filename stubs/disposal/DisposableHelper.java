// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package disposal;

public class DisposableHelper {
    public static boolean set(streams.SubscriptionHolder holder, disposables.Disposable disposable) {
        throw new UnsupportedOperationException();
    }
}
