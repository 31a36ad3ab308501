// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package N7

import M7.e_2
import kotlin.coroutines.CoroutineContext

class j(collector: e_2<*>, context: CoroutineContext) {
    fun releaseIntercepted() {
        throw UnsupportedOperationException()
    }
}
