// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package viewcompat;

public final class ViewCompatCache {
    public static Object performReceiveContent(Object view, ContentPayload payload) {
        throw new UnsupportedOperationException();
    }
}
