// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package remote;

public interface Resolver {
    void accept(Object client, Object completion);
}
