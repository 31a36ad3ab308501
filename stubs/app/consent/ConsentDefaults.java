// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.consent;

public final class ConsentDefaults {
    public static ConsentInfo DEFAULT_INFO;
}
