// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package auth;

import com.facebook.AccessToken;

public final class ValidationRequestFactory {
    public static Object create(String url, AccessToken token, String applicationId) {
        throw new UnsupportedOperationException();
    }
}
