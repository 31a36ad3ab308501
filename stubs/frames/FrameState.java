// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package frames;

import java.util.concurrent.atomic.AtomicBoolean;

public class FrameState {
    public final AtomicBoolean drawn = new AtomicBoolean();

    public static FrameState getInstance() {
        throw new UnsupportedOperationException();
    }
}
