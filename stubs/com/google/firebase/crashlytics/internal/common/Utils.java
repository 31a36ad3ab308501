// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import tasks.PendingResult;

public final class Utils {
    public static Object a(CountDownLatch latch, PendingResult task) {
        throw new UnsupportedOperationException();
    }
}
