// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package state;

import android.os.Bundle;

public class StateRestorer {
    public Registry registry;

    public interface Registry {
        void restore(Bundle state);
    }
}
