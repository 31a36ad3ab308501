// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class N4_2 {
    public Detector b;

    public interface Detector {
        void zzk(MotionEvent event);
    }
}
