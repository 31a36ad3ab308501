/*
 * Builds one shared holder with a ConfigValue constructed from 1 at class load. getSettings
 * returns that same object; its getClass call throws if the field has been set to null.
 */
package licensing;

import config.ConfigValue;

public final class SettingsHolder {
    public static final SettingsHolder instance;
    public ConfigValue settings;

    static {
        SettingsHolder holder = new SettingsHolder();

        holder.settings = new ConfigValue(1);
        instance = holder;
    }

    public static ConfigValue getSettings() {
        ConfigValue value = instance.settings;

        value.getClass();
        return value;
    }
}
