/*
 * Key type with a shared INSTANCE for use as a context key.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext.Key;

public final class SingletonKey implements Key {
	
	public static final SingletonKey INSTANCE = new SingletonKey();
	
}
