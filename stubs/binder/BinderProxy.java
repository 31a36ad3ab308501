// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package binder;

import android.os.IBinder;
import android.os.Parcel;

public class BinderProxy {
    public String descriptor;
    public IBinder binder;

    public void transact(Parcel data, int code) {
        throw new UnsupportedOperationException();
    }
}
