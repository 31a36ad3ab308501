package coroutines;

import model.Operation;

/**
 * get and minusKey work by Key; fold walks entries with an Operation.
 */
public interface CoroutineContext {
   public CoroutineContext plus(CoroutineContext context);
   public Element get(Key key);
   public Object fold(Object initial, Operation operation);
   public CoroutineContext minusKey(Key key);
}
