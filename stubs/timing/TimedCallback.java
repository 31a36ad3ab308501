// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package timing;

public interface TimedCallback {
    void onTime(long millis);
}
