// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.N4_2;

public class zzu {
    public N4_2 y;
}
