// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

import android.os.RemoteException;

import java.util.List;

import com.google.android.gms.measurement.internal.zzq;

public class AccountAccessorProxy {
    public List queryConditionalProperties(String origin, String prefix, zzq appInfo) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    public List queryConditionalPropertiesForApp(String appId, String origin, String prefix) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
