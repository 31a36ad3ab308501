// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package consent;

import android.content.SharedPreferences;

public class ConsentStore {
    public SharedPreferences preferences;
}
