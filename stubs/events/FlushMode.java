// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package events;

public enum FlushMode {
    AUTO, EXPLICIT_ONLY
}
