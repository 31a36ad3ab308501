// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package api;

import com.google.android.gms.common.ConnectionResult;

public class ApiConnection {
    public void onConnectionFailed(ConnectionResult result, Exception error) {
        throw new UnsupportedOperationException();
    }
}
