// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.internal.ads.Rm;
import wrappers.WrappedObject;

public class os {
    public Adapter a;

    public interface Adapter {
        void a0(WrappedObject context, Rm listener, ArrayList configurations) throws RemoteException;
    }
}
