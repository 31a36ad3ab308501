// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package inject;

public final class Providers {
    public static InstanceProvider singleton(InstanceProvider provider) {
        throw new UnsupportedOperationException();
    }
}
