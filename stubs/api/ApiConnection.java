// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package api;

import com.google.android.gms.common.ConnectionResult;

public class ApiConnection {
    public void onConnectionFailed(ConnectionResult result, Exception error) {
        throw new UnsupportedOperationException();
    }
}
