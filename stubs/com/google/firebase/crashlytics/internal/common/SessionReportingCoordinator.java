// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.crashlytics.internal.common;

import tasks.PendingResult;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, PendingResult task) {
        throw new UnsupportedOperationException();
    }
}
