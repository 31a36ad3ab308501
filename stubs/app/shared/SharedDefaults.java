// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.shared;

public final class SharedDefaults {
    public static Object DEFAULT;
}
