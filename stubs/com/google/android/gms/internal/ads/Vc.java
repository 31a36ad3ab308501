// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

public final class Vc {
    public static bh.Reporter e(Object context) {
        throw new UnsupportedOperationException();
    }

    public static bh.Reporter a(Object context) {
        throw new UnsupportedOperationException();
    }
}
