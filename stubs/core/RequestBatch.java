// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package core;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.facebook.AccessToken;

public class RequestBatch {
    public Collection<Refresh> items;

    public static class Refresh {
        public Manager manager;
        public AtomicBoolean permissionsCallSucceeded;
        public TokenResponse refresh;
        public AccessToken token;
        public Set<String> permissions;
        public Set<String> declined;
        public Set<String> expired;
    }

    public static class Manager {
        public AtomicBoolean refreshing;
    }

    public static class TokenResponse {
        public String token;
        public int accessTokenSource;
        public Long dataAccessExpirationTime;
        public String graphDomain;
        public int expiresIn;
    }
}
