// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package ipc;

import android.os.IBinder;
import android.os.RemoteException;

public class MessengerWrapper {
    public MessengerWrapper(IBinder binder) throws RemoteException {
    }
}
