// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package locator;

import android.content.Context;

public class ServiceLocator {
    public ServiceLocator(Context context) {
    }
}
