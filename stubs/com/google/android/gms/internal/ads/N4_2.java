// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class N4_2 {
    public Detector b;

    public static android.net.Uri d(android.net.Uri uri, Object signals) throws O4_2 {
        throw new UnsupportedOperationException();
    }

    public interface Detector {
        void zzk(MotionEvent event);

        Object zzf(android.content.Context context);
    }
}
