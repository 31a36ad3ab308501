// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.ads.internal.client;

public class zzbd {
    public static zzbd zzc() {
        throw new UnsupportedOperationException();
    }

    public Object a(Object flag) {
        throw new UnsupportedOperationException();
    }
}
