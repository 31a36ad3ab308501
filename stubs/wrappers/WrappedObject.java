// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package wrappers;

public class WrappedObject {
    public WrappedObject(Object wrapped) {
    }
}
