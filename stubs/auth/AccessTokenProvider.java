// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package auth;

import com.facebook.AccessToken;

public final class AccessTokenProvider {
    public static AccessToken currentToken() {
        throw new UnsupportedOperationException();
    }
}
