// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package supplier;

import android.app.Application;

public class ApplicationModule {
    public ApplicationModule(Application application) {
    }
}
