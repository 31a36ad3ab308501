/*
 * Exercises MutablePreferences editing through its suspend API without a coroutine library: run
 * starts the block on a bare continuation and returns the result it stored. The main test edits a
 * copy, clears one key with null and sets another to a mutable set. It then mutates that set to
 * show the stored set was copied and the result frozen.
 */
package datastore.preferences

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class PreferencesTest {

    /** Runs a suspend block that never suspends and returns its result. */
    private fun <T> run(block: suspend () -> T): T {
        var result: Result<T>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        // The continuation stores its result synchronously only if the block never suspends; a
        // suspending block would leave result null and the !! would throw.
        return result!!.getOrThrow()
    }

    /**
     * Keys compare by name alone: an Int key named "name" equals this String key, as
     * keysAreEqualByName checks.
     */
    private val name = PreferencesKey<String>("name")
    private val tags = PreferencesKey<Set<String>>("tags")

    @Test
    fun editCopiesSetsAndFreezes() {
        val start = MutablePreferences(mutableMapOf(name to "a"), frozen = false)
        val tagSet = mutableSetOf("x")
        val edited = run {
            start.editPreferences { prefs ->
                prefs.copyPreferences { copy ->
                    copy.setPreference(name, null)
                    copy.setPreference(tags, tagSet)
                }
            }
        } as MutablePreferences
        // Changed after the edit: had edited kept this very set, tags would read [x, y].
        tagSet.add("y")

        assertEquals("a", start[name]) // the source is untouched
        assertNull(edited[name])
        assertEquals(setOf("x"), edited[tags])
        assertNotSame(tagSet, edited[tags])
        assertEquals("{\n  tags = [x]\n}", edited.toString())
        assertThrows(IllegalStateException::class.java) { edited.setPreference(name, "b") }
        // Equality ignores the frozen flag, since a frozen result equals an unfrozen one holding
        // the same map.
        assertEquals(MutablePreferences(mutableMapOf(tags to setOf("x")), frozen = false), edited)
    }

    @Test
    fun keysAreEqualByName() {
        assertEquals(PreferencesKey<Int>("name"), name)
    }
}
