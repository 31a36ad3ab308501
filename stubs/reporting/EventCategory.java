// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package reporting;

public enum EventCategory {
    CUSTOM_APP_EVENTS
}
