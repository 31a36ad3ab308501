// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package inject;

public interface InstanceProvider {
    default Object createComponent() {
        throw new UnsupportedOperationException();
    }

    default Object get() {
        throw new UnsupportedOperationException();
    }
}
