// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package locator;

import android.content.Context;

public class ServiceLocator {
    public ServiceLocator(Context context) {
    }
}
