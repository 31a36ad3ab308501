// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Rm {
    void zzf() throws RemoteException;

    void zze(String message) throws RemoteException;
}
