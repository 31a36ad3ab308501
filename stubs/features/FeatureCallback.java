// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package features;

public interface FeatureCallback {
    void logIfEnabled(boolean enabled);
}
