/*
 * Runs the block, then freezes its result, so any later setPreference on it throws.
 */
package datastore.preferences

suspend fun BasePreferences.editPreferences(
    block: suspend (BasePreferences) -> BasePreferences,
): BasePreferences {
    val transformedPrefs: BasePreferences = block(this)
    (transformedPrefs as MutablePreferences).frozen.set(true)
    return transformedPrefs
}
