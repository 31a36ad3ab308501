// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.crashlytics.internal.concurrency;

import tasks.PendingResult;
import tasks.ResultCallback;

public class CrashlyticsWorker {
    public static Object d(Runnable runnable, PendingResult task) {
        throw new UnsupportedOperationException();
    }

    public static Object e(ResultCallback callback, PendingResult task) {
        throw new UnsupportedOperationException();
    }
}
