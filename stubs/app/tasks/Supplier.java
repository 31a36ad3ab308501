// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.tasks;

public interface Supplier {
    Object build();
}
