// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package events;

import android.content.Context;
import android.os.Bundle;

public class EventLogger {
    public EventLogger(Context context, String applicationId) {
    }

    public void logEvent(String name, Bundle params) {
        throw new UnsupportedOperationException();
    }

    public void logCustomEvent(String name, Bundle params) {
        throw new UnsupportedOperationException();
    }
}
