// Stand-in for the preferences base class of androidx datastore-preferences-core, which the copy in
// src/main/java/datastore/preferences extends: only the read by key that the copy overrides.
package datastore.preferences

abstract class BasePreferences {
    abstract operator fun get(key: PreferencesKey<*>): Any?
}
