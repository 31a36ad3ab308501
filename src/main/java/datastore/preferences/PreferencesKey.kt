/*
 * Keys are equal by name alone, so PreferencesKey<Int>("x") and PreferencesKey<String>("x") select
 * the same map entry.
 */
package datastore.preferences

class PreferencesKey<T> constructor(val name: String) {

    override fun equals(other: Any?): Boolean {
        return (other is PreferencesKey<*>) && this.name == other.name
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }

    override fun toString(): String {
        return this.name
    }
}
