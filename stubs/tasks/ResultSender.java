// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package tasks;

import android.os.RemoteException;

import java.util.List;

public interface ResultSender {
    void deliver(List triggerUris) throws RemoteException;
}
