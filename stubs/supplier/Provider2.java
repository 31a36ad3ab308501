// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package supplier;

public interface Provider2 {
    Object createComponent();
}
