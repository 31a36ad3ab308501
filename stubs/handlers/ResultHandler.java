// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package handlers;

public interface ResultHandler {
    void invoke(Object result);
}
