// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
