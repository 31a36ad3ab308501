// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.play_billing;

import android.content.Context;

public final class E_2 {
    public static Context a;
}
