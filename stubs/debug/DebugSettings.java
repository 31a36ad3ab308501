// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package debug;

public class DebugSettings {
    public boolean enabled;
}
