// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

import android.app.Application;

public final class SdkInitializer {
    public static void initialize(Application application) {
        throw new UnsupportedOperationException();
    }
}
