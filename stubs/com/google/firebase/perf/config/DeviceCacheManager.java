// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    public static void a(DeviceCacheManager manager, Context context) {
        throw new UnsupportedOperationException();
    }
}
