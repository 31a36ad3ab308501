// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.ads.internal.util.client;

public class zzo {
    public static void zze(String message) {
        throw new UnsupportedOperationException();
    }

    public static void zzh(String message, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static void zzk(String message, Throwable error) {
        throw new UnsupportedOperationException();
    }
}
