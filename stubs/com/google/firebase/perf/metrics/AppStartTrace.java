// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    public static void b(AppStartTrace trace, TraceMetric.Builder builder) {
        throw new UnsupportedOperationException();
    }
}
