// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.measurement.internal;

public class zzq {
    public String a;
    public String R;
}
