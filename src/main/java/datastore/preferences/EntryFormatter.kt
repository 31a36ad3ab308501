package datastore.preferences

/** This is the toString entry formatter function used within a map operation. */
internal val EntryFormatter: (Map.Entry<PreferencesKey<*>, Any>) -> CharSequence = {
    entry ->
    "  ${entry.key.name} = ${entry.value}"
}
