// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package paths;

import android.graphics.Path;

import pathdata.PathInterpolator;

public final class PathUtils {
    public static PathInterpolator state;

    public static void applyFractions(Path path, float start, float end, float angle) {
        throw new UnsupportedOperationException();
    }
}
