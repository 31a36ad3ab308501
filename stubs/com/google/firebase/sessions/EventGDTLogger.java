// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.sessions;

public class EventGDTLogger {
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        throw new UnsupportedOperationException();
    }
}
