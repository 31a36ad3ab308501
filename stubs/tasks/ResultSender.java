// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

import android.os.RemoteException;

import java.util.List;

public interface ResultSender {
    void deliver(List triggerUris) throws RemoteException;
}
