// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public class Sm {
    public WeakReference g;
    public Context f;
}
