// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package config;

public class ConfigValue {
    public ConfigValue(int kind) {
        throw new UnsupportedOperationException();
    }
}
