// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package module;

import android.content.Context;

public class ModuleComponent {
    public Context context;
}
