// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class zzau {
    public Object G;
    public AtomicBoolean Y;
    public AtomicInteger Z;

    public void D1() {
        throw new UnsupportedOperationException();
    }
}
