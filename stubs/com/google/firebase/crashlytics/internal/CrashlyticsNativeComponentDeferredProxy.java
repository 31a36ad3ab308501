// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        throw new UnsupportedOperationException();
    }
}
