/*
 * Holds preferences in a map behind a frozen flag; once the flag is set, every setPreference call
 * fails its check.
 */
package datastore.preferences

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

internal class MutablePreferences constructor(
    internal val preferencesMap: MutableMap<PreferencesKey<*>, Any>,
    frozen: Boolean,
) : BasePreferences() {

    /**
     * An AtomicBoolean, so a freeze set on one thread is seen by the others.
     */
    internal val frozen = AtomicBoolean(frozen)

    constructor(frozen: Boolean) : this(mutableMapOf(), frozen)

    override fun get(key: PreferencesKey<*>): Any? {
        return this.preferencesMap[key]
    }

    fun ensureMutable() {
        check(!this.frozen.get()) { "Do mutate preferences once returned to DataStore." }
    }

    fun setPreference(key: PreferencesKey<*>, value: Any?) {
        ensureMutable()
        // A null value removes the key. A set is copied and wrapped, so later changes to the
        // caller's set, e.g. adding "b" to {"a"}, don't reach the stored value.
        when (value) {
            null -> {
                ensureMutable()
                preferencesMap.remove(key)
            }
            is Set<*> -> {
                // Ensure a copy of the set is created to use internally
                val copiedSet = Collections.unmodifiableSet(value.toSet())
                preferencesMap[key] = copiedSet
            }
            else -> preferencesMap[key] = value
        }
    }

    /**
     * Only the maps are compared, so a frozen and an unfrozen instance with equal entries are
     * equal, and hashCode agrees.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MutablePreferences) {
            return preferencesMap == other.preferencesMap
        }
        return false
    }

    override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    override fun toString(): String {
        return preferencesMap.entries.joinToString(
            prefix = "{\n",
            postfix = "\n}",
            separator = ",\n",
            transform = EntryFormatter
        )
    }
}
