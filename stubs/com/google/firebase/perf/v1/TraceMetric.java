// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public static class Builder {
    }
}
