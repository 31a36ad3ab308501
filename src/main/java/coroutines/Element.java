/*
 * A single context entry that is itself a context and reports its own key.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext.Key;

public interface Element extends coroutines.CoroutineContext {
	public Key getKey();
}
