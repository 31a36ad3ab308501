// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public class zav {
    public IBinder b;
    public ConnectionResult c;
}
