// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

public class is extends Exception {
    public is(Throwable cause) {
        super(cause);
    }
}
