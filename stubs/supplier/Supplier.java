// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package supplier;

public interface Supplier {
    Object createModel();
}
