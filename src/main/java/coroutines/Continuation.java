/*
 * Callback that receives a result through resumeWith and exposes the context it runs in.
 */
package coroutines;

public interface Continuation<T> {
	
	public CoroutineContext getContext();
	public void resumeWith(Object result);
	
}
