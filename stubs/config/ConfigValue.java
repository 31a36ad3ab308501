// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package config;

public class ConfigValue {
    public ConfigValue(int kind) {
        throw new UnsupportedOperationException();
    }
}
