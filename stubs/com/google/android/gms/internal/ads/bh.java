// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

public class bh {
    public Reporter i;
    public Reporter h;
    public Object a;

    public static class Reporter {
        public void c(String label, Throwable error) {
            throw new UnsupportedOperationException();
        }
    }
}
