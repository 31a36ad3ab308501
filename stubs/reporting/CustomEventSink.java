// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package reporting;

import java.util.List;

public class CustomEventSink {
    public static CustomEventSink instance;

    public void dispatch(EventCategory category, String applicationId, List<?> events) {
        throw new UnsupportedOperationException();
    }
}
