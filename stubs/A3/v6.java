// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package A3;

import android.os.Bundle;

public class v6 implements Runnable {
    public v6(Object owner, String appId, String eventName, Bundle bundle) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
