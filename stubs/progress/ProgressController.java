// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package progress;

public class ProgressController {
    public void setState(int state) {
        throw new UnsupportedOperationException();
    }
}
