// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package metrics;

public enum EventDropReason {
    MESSAGE_TOO_OLD
}
