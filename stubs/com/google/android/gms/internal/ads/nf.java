// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class nf {
    public static void g(nf target, HashMap event) {
        throw new UnsupportedOperationException();
    }
}
