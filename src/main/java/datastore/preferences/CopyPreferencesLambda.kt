/*
 * Casts the receiver to MutablePreferences, copies its map into a new unfrozen instance and lets
 * the block edit the copy. The original is never changed.
 */
package datastore.preferences

import java.util.Collections

internal suspend fun BasePreferences.copyPreferences(block: suspend (MutablePreferences) -> Unit): BasePreferences {
    val thisAsPreferences = this as MutablePreferences
    val copy: MutableMap<PreferencesKey<*>, Any> =
        Collections.unmodifiableMap(thisAsPreferences.preferencesMap).toMutableMap()
    val transformedPrefs = MutablePreferences(copy, frozen = false)
    block(transformedPrefs)
    return transformedPrefs
}
