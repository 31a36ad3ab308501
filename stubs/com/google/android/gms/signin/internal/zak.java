// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public class zak {
    public ConnectionResult b;
    public zav c;
}
