// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package core;

import android.content.Context;

public final class SdkConfig {
    public static Context getApplicationContext() {
        throw new UnsupportedOperationException();
    }

    public static String getApplicationId() {
        throw new UnsupportedOperationException();
    }
}
