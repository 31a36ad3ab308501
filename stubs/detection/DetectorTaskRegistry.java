// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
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
