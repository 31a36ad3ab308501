// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class TelemetryData {
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException();
    }
}
