// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;

public class o_2 {
    public static int a;
    public int b;

    public static o_2 b(Intent intent, String tag) {
        throw new UnsupportedOperationException();
    }
}
