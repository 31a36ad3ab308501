// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.ads.internal;

public class zzv {
    public static zzv zzp() {
        throw new UnsupportedOperationException();
    }

    public void h(String where, Throwable error) {
        throw new UnsupportedOperationException();
    }
}
