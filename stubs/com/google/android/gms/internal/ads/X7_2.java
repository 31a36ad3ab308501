// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

public final class X7_2 {
    public static Flag d;

    public static class Flag {
        public Object n() {
            throw new UnsupportedOperationException();
        }
    }
}
