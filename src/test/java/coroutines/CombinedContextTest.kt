/*
 * Checks that a CombinedContext built from an array of elements survives Java serialization and
 * comes back as an ordinary coroutine context. roundTrip writes the object to bytes and reads a
 * new one back, and the test then looks elements up by key. Tag and Count have distinct keys, so
 * one array can hold two Tags next to a Count.
 */
package coroutines

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {

    data class Tag(val label: String) : CoroutineContext.Element, Serializable {
        override val key get() = Tag
        companion object Key : CoroutineContext.Key<Tag>
    }

    data class Count(val n: Int) : CoroutineContext.Element, Serializable {
        override val key get() = Count
        companion object Key : CoroutineContext.Key<Count>
    }

    /**
     * The assertions see whatever object readObject produces from the written bytes, not the
     * instance passed in.
     */
    private fun roundTrip(value: Any): Any {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject()
    }

    @Test
    fun readsBackAsTheContextOfItsElements() {
        val context = roundTrip(CombinedContext(arrayOf(Tag("io"), Count(3), Tag("main")))) as CoroutineContext
        assertEquals(Tag("main"), context[Tag]) // a later element replaces one with the same key
        assertEquals(Count(3), context[Count])
        // An empty array reads back as the EmptyCoroutineContext singleton itself, not merely an
        // equal object, hence assertSame.
        assertSame(EmptyCoroutineContext, roundTrip(CombinedContext(arrayOf())))
    }
}
