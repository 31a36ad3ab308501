// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.client.zzv;

public class tt {
    public void b(String url, zzv requestInfo, Object extra) {
        throw new UnsupportedOperationException();
    }
}
