// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package events;

public final class EventStore {
    public static void persist(AppKey key, AppSession events) {
        throw new UnsupportedOperationException();
    }
}
