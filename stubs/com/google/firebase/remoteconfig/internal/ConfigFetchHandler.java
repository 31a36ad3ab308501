// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.remoteconfig.internal;

import tasks.PendingResult;

public class ConfigFetchHandler {
    public static PendingResult b(FetchResponse response, ConfigContainer container) {
        throw new UnsupportedOperationException();
    }

    public static class FetchResponse {
    }
}
