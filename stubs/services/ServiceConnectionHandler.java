// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package services;

import com.google.android.gms.common.ConnectionResult;

public class ServiceConnectionHandler {
    public Object manager;
    public Object apiKey;
    public boolean ready;
    public Object client;
    public Object accountAccessor;
    public Object scopes;

    public void onFailed(ConnectionResult result) {
        throw new UnsupportedOperationException();
    }
}
