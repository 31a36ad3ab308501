// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package context;

public final class EmptyContext {
    public static EmptyContext INSTANCE;
}
