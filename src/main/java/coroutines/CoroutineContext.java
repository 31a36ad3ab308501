/*
 * Declares the operations of a keyed context: combining with plus, looking up or removing by key,
 * and folding over entries with an accumulator.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
   public CoroutineContext plus(CoroutineContext context);
   public Element get(Key key);
   public Object fold(Object initial, Function2 operation);
   public CoroutineContext minusKey(Key key);
}
