// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

public class zzaa {
    public static void zzd(Object logger, Object unused, String event, Pair... params) {
        throw new UnsupportedOperationException();
    }
}
