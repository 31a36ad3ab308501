// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package model;

import java.io.File;

public final class ModelFiles {
    public static File getDirectory() {
        throw new UnsupportedOperationException();
    }
}
