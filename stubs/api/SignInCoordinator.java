// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package api;

import java.util.Set;

import services.ServiceConnectionHandler;

public class SignInCoordinator {
    public ServiceConnectionHandler handler;
    public SignInClient signInClient;
    public Set scopes;

    public interface SignInClient {
        void disconnect();
    }
}
