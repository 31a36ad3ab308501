// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump), which cannot be
// had here: consent information updates succeed, no consent form is required or shown, and ads
// may be requested.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
