// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package detection;

import java.util.HashMap;

public class DetectorTaskRegistry {
    public static HashMap registry;

    public DetectorTaskRegistry(String name) {
        throw new UnsupportedOperationException();
    }

    public void start() {
        throw new UnsupportedOperationException();
    }

    public void close() {
        throw new UnsupportedOperationException();
    }
}
