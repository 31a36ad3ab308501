// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package supplier;

import android.app.Application;

public class ApplicationModule {
    public ApplicationModule(Application application) {
    }
}
