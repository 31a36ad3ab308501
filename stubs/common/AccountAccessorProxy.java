// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package common;

import android.os.IBinder;

public class AccountAccessorProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
    }

    @Override
    public IBinder asBinder() {
        throw new UnsupportedOperationException();
    }
}
