// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package events;

public final class EventStore {
    public static void persist(AppKey key, AppSession events) {
        throw new UnsupportedOperationException();
    }
}
