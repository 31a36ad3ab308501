/*
 * Serializable holder for a coroutine context kept as an array of elements. When it is
 * deserialized, readResolve replaces it with a real context built from those elements in array
 * order.
 */
package coroutines;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CombinedContext implements Serializable {
   private static final long serialVersionUID = 0L;
   public final CoroutineContext[] elements;

   public CombinedContext(CoroutineContext[] elements) {
      this.elements = elements;
   }

   // Rebuilds the context by adding each stored element to the empty context.
   private final Object readResolve() {
      CoroutineContext[] elements = this.elements;
      CoroutineContext acc = EmptyCoroutineContext.INSTANCE;

      // An empty array gives EmptyCoroutineContext.INSTANCE unchanged.
      for(CoroutineContext element : elements) {
         acc = acc.plus(element);
      }

      return acc;
   }
}
