// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package gestures;

public interface GestureHandler extends android.view.GestureDetector.OnGestureListener {
}
