// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package core;

import com.facebook.AccessToken;

public class TokenManager {
    public static TokenManager instance;
    public AccessToken currentToken;

    public TokenManager tokenManager() {
        throw new UnsupportedOperationException();
    }

    public void saveToken(AccessToken token, boolean persist) {
        throw new UnsupportedOperationException();
    }
}
