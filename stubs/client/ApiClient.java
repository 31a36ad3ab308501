// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package client;

import java.util.Set;

import common.AccountAccessor;

public class ApiClient {
    public boolean requiresSignIn() {
        throw new UnsupportedOperationException();
    }

    public void getRemoteService(AccountAccessor accessor, Set scopes) {
        throw new UnsupportedOperationException();
    }

    public Set getScopes() {
        throw new UnsupportedOperationException();
    }

    public void disconnect(String reason) {
        throw new UnsupportedOperationException();
    }
}
