// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package messaging;

import android.util.SparseArray;

import ipc.MessengerWrapper;

public class MessengerConnection {
    public MessengerWrapper messenger;
    public int state;
    public Owner owner;
    public SparseArray pendingRequests;

    public void fail(int code, String message) {
        throw new UnsupportedOperationException();
    }

    public void releaseIfIdle() {
        throw new UnsupportedOperationException();
    }

    public static class Owner {
        public Object executor;
    }
}
